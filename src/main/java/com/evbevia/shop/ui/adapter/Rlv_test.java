/*
 * Renders one fixed row holding a SlidingTabLayout over a ViewPager with five tabs. The tab titles
 * and fragments are hard-coded in onBindViewHolder. getItemCount always returns 1, so the
 * HomeTagList data managed by setData, clearData and remove does not change what is shown. Each of
 * those calls still triggers a rebind, and every rebind builds a new pager adapter. The
 * FragmentManager passed to the constructor backs the pager's fragments.
 */
package com.evbevia.shop.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.HomeTagList;
import com.evbevia.shop.ui.activity.contributionvalue.Fragment_ContributionConversionRecordl;
import com.evbevia.shop.ui.activity.contributionvalue.Fragment_ContributionRecordl;

import java.util.ArrayList;
import java.util.List;

public class Rlv_test extends RecyclerView.Adapter {

    private ArrayList<HomeTagList> data = new ArrayList<>();
    private Context context;
    private int type;
    /**
     * The given FragmentManager hosts the pager's fragments and must stay usable while this row is
     * bound.
     */
    public Rlv_test(FragmentManager childFragmentManager) {
        this.childFragmentManager = childFragmentManager;
    }

    FragmentManager childFragmentManager;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_test, null);
        return new OneViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        OneViewHolder itemHolder = (OneViewHolder) holder;
        // Titles and fragments are built as parallel lists, so the title at index i labels the
        // fragment at index i, and the two lists must keep the same length. Every bind creates new
        // fragment instances.
        ArrayList<String> titlelist = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        //测试
        titlelist.add("掼蛋系列");
        fragmentList.add(Fragment_ContributionRecordl.newInstance("传承劵获取记录"));
        titlelist.add("十点花开");
        fragmentList.add(Fragment_ContributionConversionRecordl.newInstance("传承劵兑换记录"));
        titlelist.add("洪福来");
        fragmentList.add(Fragment_ContributionConversionRecordl.newInstance("传承劵兑换记录"));
        titlelist.add("巴诺玛红酒");
        fragmentList.add(Fragment_ContributionConversionRecordl.newInstance("传承劵兑换记录"));
        titlelist.add("传承劵兑换记录");
        fragmentList.add(Fragment_ContributionConversionRecordl.newInstance("传承劵兑换记录"));

        // Copies the titles into a String[] for setViewPager; with five titles, tabArray has
        // length 5.
        String[] tabArray = new String[titlelist.size()];
        for (int index = 0; index < titlelist.size(); index++) {
            tabArray[index] = titlelist.get(index);
        }
        // A new adapter on every bind replaces the pager's previous one.
        ViewPagerFragmentAdapter mAdapter = new ViewPagerFragmentAdapter(childFragmentManager);
        mAdapter.setFragments(fragmentList);
        itemHolder.viewPager.setAdapter(mAdapter);
        // Listeners are cleared before setViewPager and before the new listener is added. Repeated
        // binds therefore don't stack listeners, and anything setViewPager registers is kept.
        itemHolder.viewPager.clearOnPageChangeListeners();
        itemHolder.tabLayout.setViewPager(itemHolder.viewPager, tabArray);
        itemHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step with the swiped page. Here position is the
                // page index, which shadows the row position parameter.
                itemHolder.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the data list holds.
        return 1;
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final SlidingTabLayout tabLayout;
        private final ViewPager viewPager;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.tabLayout);
            viewPager = itemView.findViewById(R.id.viewPager);
        }
    }

    /**
     * Appends to the data list and triggers a rebind of the single row.
     */
    public void setData(List<HomeTagList> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Also resets type to 0, but only when the list was non-empty.
     */
    public void clearData() {
        if (data == null || data.size() <= 0) {
            return;
        }
        type = 0;
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the first equal element per List.remove(Object); notifyDataSetChanged runs even when
     * no element matched.
     */
    public void remove(HomeTagList homeJobList) {
        if (data == null || data.size() <= 0) {
            return;
        }
        data.remove(homeJobList);
        notifyDataSetChanged();
    }

    //自定义接口，传递条目点击事件
    public interface OnItemClickListenerselect {
        void click(View view, int pos, ArrayList<HomeTagList> data);
    }

    private OnItemClickListenerselect mListenerselect;

    public void setOnItemClickListener(OnItemClickListenerselect listener) {
        this.mListenerselect = listener;
    }


}
