/*
 * Gives every fragment the same view setup and one shared waiting dialog. onCreateView inflates
 * getLayout without attaching it, binds views to that root and calls init(view) before returning
 * it. Because getView() is still null at that point, init must use the view it is passed. The
 * waiting dialog is built once on the host activity and reused, and onDestroyView closes it before
 * the view goes away.
 */
package com.evbevia.shop.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evbevia.shop.R;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

/**
 * 所有 Fragment 的基类：加载布局、绑定控件，再交给子类 init(View)
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 弹窗的按键监听：返回键不关闭弹窗，弹窗只能通过自己的按钮关闭
     */
    public DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    };

    private Dialog mWaitingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false the fragment manager adds the view itself, while container still
        // supplies the layout parameters.
        View view = inflater.inflate(getLayout(), container, false);
        // Not unbound later: replies that arrive after the view is gone still find their views.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    /**
     * 布局 id
     */
    protected abstract int getLayout();

    /**
     * 初始化界面
     */
    protected abstract void init(View view);

    /**
     * 设置状态栏文字颜色
     *
     * @param status true 深色文字
     */
    public void setmImmersionBar(boolean status) {
        // init applies the setting at once, so calling again with the other value switches the
        // text color back.
        ImmersionBar.with(this).statusBarDarkFont(status).init();
    }

    /**
     * 显示等待框（返回键可关闭）
     */
    public void showWaitingDialog(String message) {
        Activity activity = getActivity();
        // With no host activity, or a finishing one, there is no window to show in, so the call
        // returns.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mWaitingDialog == null) {
            mWaitingDialog = new Dialog(activity, R.style.CustomDialog);
            mWaitingDialog.setContentView(R.layout.ui_waiting);
            mWaitingDialog.setCanceledOnTouchOutside(false);
        }
        ((TextView) mWaitingDialog.findViewById(R.id.tv_waiting_message)).setText(message);
        // Unlike the activity version, this never calls setCancelable, so the dialog keeps the
        // Dialog default and back can close it.
        if (!mWaitingDialog.isShowing()) {
            mWaitingDialog.show();
        }
    }

    /**
     * 关闭等待框
     */
    public void dismissWaitingDialog() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    /**
     * 跳转界面
     */
    public void startToActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onDestroyView() {
        dismissWaitingDialog();
        super.onDestroyView();
    }
}
