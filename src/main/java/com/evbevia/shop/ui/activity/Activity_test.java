/*
 * Builds a screen from several RecyclerViews, a sliding tab strip and a ViewPager, all bound
 * through ButterKnife in init, which then calls Newhomepage. The other methods fill these views in
 * different ways: a five-column grid plus a picture list, a tab strip paired with fragment pages,
 * a grid whose vertical scroll moves an indicator line, and a server request whose canvas entries
 * replace the grid with a linear list. rlv is shared state, and each of initialize, indexImgs and
 * getCanvas replaces its layout manager and adapter, so whichever runs last decides what it shows.
 */
package com.evbevia.shop.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.IndexImgs;
import com.evbevia.shop.bean.canvasbean.CanvasBean;
import com.evbevia.shop.bean.canvasbean.CanvasModel;
import com.evbevia.shop.bean.canvasbean.Canvas_Custom;
import com.evbevia.shop.ui.activity.contributionvalue.Fragment_ContributionConversionRecordl;
import com.evbevia.shop.ui.activity.contributionvalue.Fragment_ContributionRecordl;
import com.evbevia.shop.ui.adapter.Rlv_12LineageList;
import com.evbevia.shop.ui.adapter.Rlv_CanvasList;
import com.evbevia.shop.ui.adapter.Rlv_HomePictureList;
import com.evbevia.shop.ui.adapter.ViewPagerFragmentAdapter;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.http.UnifiedCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_test extends BaseActivity {
    /**
     * Shared by initialize, indexImgs and getCanvas; each one installs its own layout manager and
     * adapter here.
     */
    @BindView(R.id.rlvclassify)
    RecyclerView rlv;
    @BindView(R.id.rlvpicture)
    RecyclerView rlvpicture;
    @BindView(R.id.rlvhmen)
    RecyclerView rlvhmen;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private Context context;
    private Rlv_12LineageList rlv_homeNewProdList;
    /**
     * Filled from the getCanvas response and handed straight to Rlv_CanvasList.
     */
    private List<CanvasModel> listdata;
    private Rlv_CanvasList rlv_canvasList;
    private RelativeLayout mcon_layout;
    private List<IndexImgs.BannerGroupDtoListBean> bannerGroupDtoList;
    UnifiedCall unifiedCall = new UnifiedCall();


    @Override
    protected int getLayout() {
        return R.layout.activity_test;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        Newhomepage();
    }

    private void initialize() {
        // Five columns, filled row by row; twelve items, for example, lay out as rows of 5, 5 and
        // 2.
        rlv.setLayoutManager(new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false));
        rlv_homeNewProdList = new Rlv_12LineageList();
        rlv.setAdapter(rlv_homeNewProdList);

        rlvpicture.setLayoutManager(new LinearLayoutManager(context));
        Rlv_HomePictureList rlv_homePictureList = new Rlv_HomePictureList();
        rlvpicture.setAdapter(rlv_homePictureList);

    }

    /**
     * Builds two parallel lists in which title i labels fragment i, so each title add must stay
     * paired with its fragment add. Only the first page is a Fragment_ContributionRecordl; the
     * other seven are Fragment_ContributionConversionRecordl.
     */
    private void Tabreuse() {
        List titles = new ArrayList();
        List fragments = new ArrayList<>();
        titles.add("掼蛋系列");
        fragments.add(Fragment_ContributionRecordl.newInstance("传承劵获取记录"));

        titles.add("十点花开");
        fragments.add(Fragment_ContributionConversionRecordl.newInstance("传承劵兑换记录"));

        titles.add("洪福来");
        fragments.add(Fragment_ContributionConversionRecordl.newInstance("传承劵兑换记录"));

        titles.add("巴诺玛红酒");
        fragments.add(Fragment_ContributionConversionRecordl.newInstance("传承劵兑换记录"));

        titles.add("传承劵兑换记录");
        fragments.add(Fragment_ContributionConversionRecordl.newInstance("传承劵兑换记录"));

        titles.add("传承劵兑换记录");
        fragments.add(Fragment_ContributionConversionRecordl.newInstance("传承劵兑换记录"));

        titles.add("传承劵兑换记录");
        fragments.add(Fragment_ContributionConversionRecordl.newInstance("传承劵兑换记录"));

        titles.add("传承劵兑换记录");
        fragments.add(Fragment_ContributionConversionRecordl.newInstance("传承劵兑换记录"));

        // The lists are raw, so each title is cast back to String to fill the array that
        // SlidingTabLayout takes; here that array holds 8 entries, one per fragment.
        String[] titlesList = new String[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            titlesList[i] = (String) titles.get(i);
        }

        ViewPagerFragmentAdapter mAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragments);
        // The pager gets its adapter before setViewPager, because the tab strip builds its tabs
        // from the pager's pages.
        viewPager.setAdapter(mAdapter);

        tabLayout.setViewPager(viewPager, titlesList);

        //ViewPager滑动时同步选中的Tab
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


    }

    /**
     * Looks up the indicator container and its line, installs the grid, and moves the line across
     * the container in proportion to how far the grid has scrolled vertically.
     */
    public void indexImgs() {
        RelativeLayout rl_indicator = findViewById(R.id.rl_indicator);
        View main_line = findViewById(R.id.main_line);


        rlv.setLayoutManager(new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false));
        rlv_homeNewProdList = new Rlv_12LineageList();
        rlv.setAdapter(rlv_homeNewProdList);
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 按滚动比例移动指示条
                int allOffset = rlv.computeVerticalScrollRange();
                // A non-positive scroll range is clamped to 0 before the extent is subtracted.
                allOffset = allOffset <= 0 ? 0 : allOffset;

                float offsetWidth = rlv.computeVerticalScrollOffset();
                float canScrollWidth = allOffset - rlv.computeVerticalScrollExtent();
                // Ratio is offset divided by (range minus extent). For example, range 2000, extent
                // 500 and offset 750 give 750 / 1500 = 0.5.
                float ratio = (float) (offsetWidth * 1.0 / canScrollWidth);

                float rlIndicatorWidth = rl_indicator.getWidth();
                float mainLineWidth = main_line.getWidth();
                // The line can travel the container width minus its own width. With a container of
                // 100 and a line of 40, a ratio of 0.5 shifts it by 30.
                float mainLineMoveWidth = (rlIndicatorWidth - mainLineWidth) * ratio;
                main_line.setTranslationX(mainLineMoveWidth);
            }
        });


        HashMap<String, Object> map = new HashMap<>();

        LogUili.getInstance().e(map.toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUili.getInstance().e("onPause");
    }

    /**
     * Requests canvas data with terminal 3 and type 1 plus the session token; the work runs on the
     * io scheduler and the result is delivered on the main thread, so the adapter change happens
     * on the UI thread.
     */
    private void getCanvas() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("terminal", 3);
        map.put("type", 1);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getCanvas(
                DemoApplication.getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object response) {
                        // The outer response is parsed with fastjson; its json field holds a
                        // second JSON text, which Gson then parses into a list of CanvasModel.
                        CanvasBean canvasBean = JSONObject.parseObject(response.toString(), CanvasBean.class);
                        canvasBean.getJson();
                        Gson gson = new Gson();
                        listdata = gson.fromJson(canvasBean.getJson(), new TypeToken<List<CanvasModel>>() {
                        }.getType());
                        CanvasModel data = listdata.get(16);
                        // The component content at entry 16 is turned back into JSON with Gson and
                        // re-read by fastjson as Canvas_Custom, only so it can be logged.
                        Canvas_Custom custom = JSONObject.parseObject(gson.toJson(data.getComponentContent()), Canvas_Custom.class);
                        LogUili.getInstance().e(gson.toJson(custom));

                        LogUili.getInstance().e(listdata.size() + "");

                        // Swaps rlv from its grid to a vertical linear list that shows every
                        // parsed canvas entry.
                        rlv.setLayoutManager(new LinearLayoutManager(context));
                        rlv_canvasList = new Rlv_CanvasList(listdata);
                        rlv.setAdapter(rlv_canvasList);

                    }

                    @Override
                    public void _onError(Object error) {
                        // On failure the error text is shown as a toast and logged; rlv keeps
                        // whatever it had before.
                        MyToast.showToast(error.toString());
                        LogUili.getInstance().d(error.toString());
                    }
                }));

    }

    private void Newhomepage() {


    }

}
