/*
 * Shows a titled screen with a sliding tab strip over a pager of four record-list fragments.
 * init() binds the annotated views, sets the toolbar title and then builds the pager. Tab labels
 * and fragments are kept in two parallel lists, so label i names fragment i. Page swipes are
 * passed back to the tab strip through a page-change listener.
 */
package com.evbevia.shop.ui.activity.contributionvalue.balancedetail;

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

/**
 * 余额明细
 */
public class Activity_BalanceDetail extends BaseActivity {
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
  protected void init() {
    // Must run first: until the bind, the @BindView fields are null and the setText below would
    // fail.
    ButterKnife.bind(this);
    context = this;
    tvTitle.setText("行动券明细");
    Tabreuse();

  }

  /**
   * Builds the four tabs in display order; each newInstance argument is stored under the
   * fragment's "bettingCode" key and need not equal the tab label.
   */
  private void Tabreuse() {
    ArrayList<String> mTitles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    mTitles.add("奖励记录");
    mFragments.add(Fragment_SettlementPage.newInstance("奖励记录"));
    mTitles.add("传承劵兑换");
    mFragments.add(Fragment_ExchangePage.newInstance("兑换记录"));
    mTitles.add("行动劵兑换");
    mFragments.add(Fragment_WithdrawPage.newInstance("兑现记录"));
    mTitles.add("购买记录");
    mFragments.add(Fragment_OrderPage.newInstance("购买记录"));
    // Copies the labels into the array form the tab layout takes; its order must match mFragments.
    String[] pagetitle = new String[mTitles.size()];
    for (int i = 0; i < mTitles.size(); i++) {
      pagetitle[i] = mTitles.get(i);
    }
    ViewPagerFragmentAdapter adapterViewPager = new ViewPagerFragmentAdapter(getSupportFragmentManager());

    adapterViewPager.setFragments(mFragments);

    // The adapter is attached before the tab layout gets the pager, because the tab strip builds
    // its tabs from that pager.
    viewPager.setAdapter(adapterViewPager);
    tabLayout.setViewPager(viewPager, pagetitle);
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
    return R.layout.activity_invoice;
  }
}
