/*
 * Shows a titled screen with two fragment pages in a ViewPager under a sliding tab strip. Views
 * are bound first, then the title is set and the tabs are built. Titles and fragments are added in
 * pairs, so index i of each list describes the same page and tab i labels page i. A page-change
 * listener moves the tab highlight to match whichever page is selected.
 */
package com.evbevia.shop.ui.activity.contributionvalue;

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

public class Activity_ContributionDetail extends BaseActivity {


    private Context context;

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

    @Override
    protected void init() {
        // Binding must come first: the view fields stay null until it runs, so setting tvTitle
        // before it would throw a NullPointerException.
        ButterKnife.bind(this);
        context=this;
        tvTitle.setText("传承劵明细");
        Tabreuse();

    }

    /**
     * Each title is added right before its fragment so both lists keep the same order. Adding a
     * page means adding one title and one fragment together, or the tab labels shift off their
     * pages.
     */
    private void Tabreuse() {
        ArrayList<String> titles = new ArrayList<>();

        List<Fragment> fragments = new ArrayList<>();

        titles.add("传承劵获取记录");
        fragments.add(Fragment_ContributionRecordl.newInstance("传承劵获取记录"));
        titles.add("传承劵兑换记录");
        fragments.add(Fragment_ContributionConversionRecordl.newInstance("传承劵兑换记录"));

        // setViewPager takes a String[], so the list is copied in order into an array of the same
        // size, here 2 entries.
        String[] mTitles = new String[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            mTitles[i] = titles.get(i);
        }
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);

        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, mTitles);
        // Only onPageSelected does anything. It passes the selected page index straight to the tab
        // strip, so page 1 highlights tab 1.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    protected int getLayout() {
        // Every id bound in the binding class must exist in this layout, or the required-view
        // lookup fails when the activity binds.
        return R.layout.activity_invoice;
    }
}
