/*
 * Serves a ViewPager's pages from a list that setFragments replaces wholesale. getItem and
 * getCount both read that same list, so the page count and the pages always come from one source.
 */
package com.evbevia.shop.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器；页面被切到时收到 setUserVisibleHint(true)
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();

    public ViewPagerFragmentAdapter(FragmentManager fm) {
        // The pages reload in setUserVisibleHint, so the visible-hint behaviour is kept.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void setFragments(List<Fragment> fragments) {
        // The caller's list object is kept as given, not copied. notifyDataSetChanged makes the
        // pager read getCount again; a position past the end makes getItem throw
        // IndexOutOfBoundsException.
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
