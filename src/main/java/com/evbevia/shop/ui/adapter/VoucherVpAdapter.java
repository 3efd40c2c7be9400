/*
 * Shows a list of ready-made views as ViewPager pages, using each view itself as the page key that
 * instantiateItem returns and destroyItem removes.
 */
package com.evbevia.shop.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VoucherVpAdapter extends PagerAdapter {

    List<View> list = new ArrayList<>();

    public void loadList(List<View> list) {
        this.list = list;
        this.notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every current page as gone after loadList's
        // notifyDataSetChanged, so all pages are rebuilt from the new list.
        return POSITION_NONE;
    }

}
