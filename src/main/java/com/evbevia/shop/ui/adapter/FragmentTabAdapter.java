package com.evbevia.shop.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.List;

/**
 * 底部标签切换：同一容器里一次只显示一个 Fragment（add / hide / show），
 * 第一次选中时才添加。隐藏的 Fragment 停在 STARTED，再次显示时重新走 onResume。
 */
public class FragmentTabAdapter {

    private final List<Fragment> fragments;

    private final FragmentManager fragmentManager;

    private final int fragmentContentId;

    private int currentTab = -1;

    private OnTabChangeListener onTabChangeListener;

    /**
     * @param fragmentActivity  宿主
     * @param fragments         各标签页，下标即标签序号
     * @param fragmentContentId 显示 Fragment 的容器 id
     */
    public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId) {
        this.fragments = fragments;
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
        this.fragmentContentId = fragmentContentId;
        // After the host is recreated the old tabs come back into the container on their own;
        // they are dropped so that only this adapter's fragments are shown.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == fragmentContentId) {
                ft.remove(fragment);
            }
        }
        ft.commitNowAllowingStateLoss();
        setCurrentFragment(0);
    }

    /**
     * 切换到第 index 个标签
     */
    public void setCurrentFragment(int index) {
        // An instance left registered for events after its host was destroyed has nothing to show.
        if (index == currentTab || fragmentManager.isDestroyed()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentTab >= 0) {
            Fragment current = fragments.get(currentTab);
            ft.hide(current);
            ft.setMaxLifecycle(current, Lifecycle.State.STARTED);
        }
        Fragment next = fragments.get(index);
        if (next.isAdded()) {
            ft.show(next);
            ft.setMaxLifecycle(next, Lifecycle.State.RESUMED);
        } else {
            ft.add(fragmentContentId, next);
        }
        // Run now, so a second quick switch sees the fragment as added; state loss is allowed
        // because tabs also switch on events that arrive while the host is stopped.
        ft.commitNowAllowingStateLoss();
        currentTab = index;
        if (onTabChangeListener != null) {
            onTabChangeListener.OnTabChanged(index);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public interface OnTabChangeListener {
        void OnTabChanged(int currentFragment);
    }
}
