/*
 * Shows the user's orders as swipeable tabs, with one tab and one list fragment for each entry of
 * the order-type map from TypeMapUtlis. Each entry's key is passed to its fragment and its value
 * becomes the tab title. The tab strip and the pager are linked so that selecting either one moves
 * the other. The page shown first comes from the "CurrentItem" intent extra.
 */
package com.evbevia.shop.ui.activity.orderform;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.evbevia.shop.R;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.ui.adapter.ViewPagerFragmentAdapter;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *     订单
 */
public class Activity_Orderform extends BaseActivity {

    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index of the page to open first, read from the intent; it is 0 when the extra is absent.
     */
    private int currentItem;//当前item

    @Override
    protected int getLayout() {
        return R.layout.activity_orderform;
    }

    @Override
    protected void init() {
        // Binding must happen before tvTitle or any other bound field is used.
        ButterKnife.bind(this);
        tvTitle.setText("我的订单");
        currentItem  = getIntent().getIntExtra("CurrentItem",0);
        Tabreuse();
    }

    /**
     * 初始化标签页与页面
     */
    private void Tabreuse() {
        List<String> TabTitles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Tab order follows the map's iteration order, and titles and fragments are added in the
        // same pass, so index i in both lists refers to the same order type.
        for (Map.Entry<String,String> entry :  TypeMapUtlis.typeorderform().entrySet()) {
            TabTitles.add(entry.getValue());
            fragmentList.add(Fragment_OrderformList.newInstance(entry.getKey()));
        }
        // The tab layout takes titles as an array, whose length must equal the number of fragments
        // in the adapter; building both lists in the loop above keeps the two counts equal.
        String[] mTitles = new String[TabTitles.size()];
        for (int i = 0; i < TabTitles.size(); i++) {
            mTitles[i] = TabTitles.get(i);
        }
        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        viewPagerFragmentAdapter.setFragments(fragmentList);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        tabLayout.setViewPager(viewPager,mTitles);
        // Runs after the adapter is attached, so the requested index refers to an existing page.
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight in step when the page changes by swiping.
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
