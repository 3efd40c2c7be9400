/*
 * Hosts a two-tab page of notice lists. A SlidingTabLayout is linked to a ViewPager of two
 * Fragment_TopNoticeList pages. Tabreuse builds the titles and fragments in matching order and
 * puts the fragments into a ViewPagerFragmentAdapter. It then attaches the tab layout and keeps
 * the selected tab in step with the swiped page.
 */
package com.evbevia.shop.ui.activity.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.evbevia.shop.R;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.ui.adapter.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门资讯
 */
public class Activity_TopNoticeList extends BaseActivity {
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @Override
    protected int getLayout() {
        return R.layout.activity_topnoticelist;
    }

    @Override
    protected void init() {
        // Must precede the tvTitle and tab setup below, which use the bound fields.
        ButterKnife.bind(this);
        //设置标题
        tvTitle.setText("热门资讯");
        Tabreuse();
    }
    private void Tabreuse() {
        List<String> strings = new ArrayList<>();
        List fragmentList = new ArrayList<>();
        strings.add("资讯");
        strings.add("公告");
        // Fragment order must match title order: tab 0 "资讯" gets type "2" and tab 1 "公告" gets type
        // "1", matching the fragment's type rule (1 公告, 2 资讯).
        fragmentList.add(Fragment_TopNoticeList.newInstance("2"));
        fragmentList.add(Fragment_TopNoticeList.newInstance("1"));

        // Copies the list into an array for setViewPager; here the array has 2 entries, one per
        // fragment.
        String[] mTitles = new String[strings.size()];
        for (int i = 0; i < strings.size(); ++i) {
            mTitles[i] = strings.get(i);
        }
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragmentList);
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tab layout can read the pages; titles map to pages by
        // index.
        tabLayout.setViewPager(viewPager, mTitles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab highlight to the same index.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
