/*
 * Shows a "明细" screen with two swipeable tabs, each backed by a fragment, for distribution records
 * and withdrawal records. Tabreuse builds matching lists of titles and fragments, gives the
 * fragments to a ViewPagerFragmentAdapter and the titles to a SlidingTabLayout, and keeps the
 * highlighted tab in step with the page as the user swipes.
 */
package com.evbevia.shop.ui.activity.my;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.evbevia.shop.R;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.ui.adapter.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class Activity_Detail extends BaseActivity{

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
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private Context context;

    @Override
    protected int getLayout() {
        // Uses the activity_invoice layout, which has to contain every view bound above, the tab
        // layout and view pager among them.
        return R.layout.activity_invoice;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("明细");

        Tabreuse();
    }
    /**
     * 分销明细和提现明细标签页
     */
    private void Tabreuse() {
        // Titles and fragments are added in pairs, so the title at index i labels the fragment at
        // index i.
        ArrayList<String> mTitles = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();
        mTitles.add("分销明细");
        mFragments.add(Fragment_getRecordl.newInstance("分销明细"));
        mTitles.add("提现明细");
        mFragments.add(Fragment_Withdraw.newInstance("提现明细"));

        // The titles are copied into an array because setViewPager takes a String array.
        final String[] mTitles2 = new String[mTitles.size()];
        for (int i = 0; i < mTitles.size(); i++) {
            mTitles2[i] = mTitles.get(i);
        }

        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        viewPagerFragmentAdapter.setFragments(mFragments);

        viewPager.setAdapter(viewPagerFragmentAdapter);
        tabLayout.setViewPager(viewPager, mTitles2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When a swipe settles on a page, the tab at the same index is highlighted.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
