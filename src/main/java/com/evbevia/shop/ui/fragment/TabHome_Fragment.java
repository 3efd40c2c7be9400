/*
 * Builds the home tab of the shop: on init it asks for privacy consent if none is stored, wires
 * pull-to-refresh, the list adapters and the scroll listener, then requests the home images, the
 * product tags and the notices. Each response arrives on a callback that fills a banner or a
 * recycler view. The tag response fans out into per-tag product requests, and their shared handler
 * branches on the tag id to pick the section that receives the records. The current TagId, the
 * page counter and the title-to-id map are shared state linking tab clicks, load-more paging and
 * the two "see all" buttons. onResume restarts the two banner loops and checks for a newer app
 * version, and onStop and onDestroy stop those loops.
 */
package com.evbevia.shop.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Outline;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseFragment;
import com.evbevia.shop.bean.HomeTagList;
import com.evbevia.shop.bean.IndexImgs;
import com.evbevia.shop.bean.NoticeList;
import com.evbevia.shop.bean.NoticeListBean;
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.bean.ProdTagList;
import com.evbevia.shop.bean.Protocol;
import com.evbevia.shop.bean.UserHelper_Bean;
import com.evbevia.shop.ui.activity.Activity_Search;
import com.evbevia.shop.ui.activity.home.Activity_Announcement;
import com.evbevia.shop.ui.activity.home.Activity_HeandBannerParticulars;
import com.evbevia.shop.ui.activity.home.Activity_HomeHistoryList;
import com.evbevia.shop.ui.activity.home.Activity_HomeRecommend;
import com.evbevia.shop.ui.adapter.Rlv_HomeBestSellerList;
import com.evbevia.shop.ui.adapter.Rlv_HomeHotNewsList;
import com.evbevia.shop.ui.adapter.Rlv_HomeNewProdList;
import com.evbevia.shop.ui.adapter.Rlv_HomeTabList;
import com.evbevia.shop.ui.adapter.Rlv_PlateDtoList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.SharedPreferenceUtils;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.utils.WxShareUtils;
import com.evbevia.shop.utils.http.LoginHttp;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.utils.network.NetWork;
import com.evbevia.shop.view.GlideImageLoader;
import com.evbevia.shop.view.GradationScrollView;
import com.evbevia.shop.view.RoundCornerDialog;
import com.evbevia.shop.view.bannerview.BannerViewAdapter;
import com.evbevia.shop.view.bannerview.BannerViewAdapter2;
import com.evbevia.shop.view.bannerview.BannerViewAdapter3;
import com.evbevia.shop.view.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class TabHome_Fragment extends BaseFragment implements OnBannerListener {
    /**
     * Set once, after the first layout, to the height of mainBackground; it is the scroll distance
     * over which the title bar fades from clear to solid.
     */
    private int height;
    /**
     * Bar whose background alpha follows the scroll position in initListeners.
     */
    @BindView(R.id.liview)
    LinearLayout liview;
    @BindView(R.id.inheritanceass)
    ImageView inheritanceass;
    /**
     * Hidden while the page is near the top and shown once the scroll passes height; tapping it
     * scrolls back to the top.
     */
    @BindView(R.id.homeaircraft)
    ImageView homeaircraft;
    @BindView(R.id.scrollview)
    GradationScrollView scrollView;
    @BindView(R.id.rlv2)
    RecyclerView rlv2;
    @BindView(R.id.br_banner)
    Banner br_banner;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.banner_view2)
    BannerViewPager bannerView2;
    @BindView(R.id.banner_view3)
    BannerViewPager banner_view3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.indicator_view)
    IndicatorView indicator_view;
    @BindView(R.id.indicator_view2)
    IndicatorView indicator_view2;
    @BindView(R.id.indicator_view3)
    IndicatorView indicator_view3;
    @BindView(R.id.mainBackground)
    ImageView mainBackground;
    @BindView(R.id.rlv_tab)
    RecyclerView rlv_tab;
    @BindView(R.id.rlv3)
    RecyclerView rlv3;
    @BindView(R.id.rlv4)
    RecyclerView rlv4;
    @BindView(R.id.hotnewsall)
    TextView hotnewsall;
    @BindView(R.id.beastzoneall)
    TextView beastzoneall;
    @BindView(R.id.t)
    TextView t;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tvno)
    TextView tvno;
    @BindView(R.id.newmore)
    TextView newmore;
    @BindView(R.id.search)
    TextView search;
    /**
     * Kept as a field so OnBannerClick can map a tapped banner position back to its relation
     * string.
     */
    private List<IndexImgs.IndexImgListBean> indexImgList;
    /** The head banner's page callback, registered by Headbanner. */
    private ViewPager2.OnPageChangeCallback headBannerCallback;
    private Rlv_HomeHotNewsList rlv_homeHotNewsList;
    private Rlv_HomeTabList rlv_homeTabList;
    private Rlv_HomeNewProdList rlv_homeNewProdList;
    private Rlv_PlateDtoList rlv_plateDtoList;
    private Rlv_HomeBestSellerList rlv_homeBestSellerList;
    /**
     * Last page requested for the tab grid. Load-more increments it before requesting, a failed
     * load-more steps it back, and refresh and tab clicks reset it to 1.
     */
    private int page = 1;
    private RoundCornerDialog roundCornerDialog;
    /**
     * Re-read on every onResume; null means no login, and the share button then opens the login
     * dialog instead of sharing.
     */
    private String token;
    private int statetype = 1;
    /**
     * Id of the tab whose products fill rlv4. It stays 0 until the tag response picks id 4 or a
     * tab is clicked, and load-more and refresh both request this id.
     */
    private int TagId;
    private LoginDialog dialog;
    private Context context;
    UnifiedCall unifiedCall=new UnifiedCall();
    /**
     * Filled by the tag response with title to id. The two "see all" buttons look up their fixed
     * titles here, so they do nothing until that response has arrived, and a repeated title keeps
     * the last id put.
     */
    HashMap<String, Object> map=new HashMap();
    /**
     * Preference key holding the consent flag as a boolean.
     */
    private String privacy_dig_key="consent2";
    private String notice_dig_key="notice";


    public static Fragment newInstance() {
        return new TabHome_Fragment();
    }


    /**
     * Order matters: context must be set before the dialogs and adapters that take it, and
     * adapter() must run before any request, because every success callback writes into those
     * adapters.
     */
    @Override
    protected void init(View view) {
        setmImmersionBar( false);
        context = getContext();
        // Defaults to false, so the first launch, or any launch after declining, shows the consent
        // dialog.
        boolean consent = (boolean) SharedPreferenceUtils.get(context, privacy_dig_key, false);
        if(!consent){
            showDeleteDialog();
        }
        dialog = new LoginDialog(context);
        setPullRefresher();
        adapter();
        initListeners();
        indexImgs();
        topNoticeList();
    }

    /**
     * Builds four lists: a horizontal new-product row, a horizontal tab strip, a vertical notice
     * list and a two-column grid for the chosen tab's products. The tag request is fired last, so
     * its callback finds every adapter in place.
     */
    private void adapter() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv2.setLayoutManager(linearLayoutManager1);
        rlv_homeNewProdList=new Rlv_HomeNewProdList();
        rlv2.setAdapter(rlv_homeNewProdList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_tab.setLayoutManager(linearLayoutManager);
        rlv_homeTabList=new Rlv_HomeTabList();
        rlv_tab.setAdapter(rlv_homeTabList);
        rlv_homeTabList.setOnItemClickListener(new Rlv_HomeTabList.OnItemClickListenerselect() {
            @Override
            public void click(View view, int i, ArrayList<HomeTagList> mData) {
                // The page is reset and TagId recorded before the request, so later load-more
                // pages continue with this tab; passing current 1 makes the handler clear the grid
                // first.
                page=1;
                TagId = mData.get(i).getId();
                prodListByTagId(mData.get(i).getId(),1);
            }
        });
        rlv3.setLayoutManager(new LinearLayoutManager(context));
        rlv_homeHotNewsList=new Rlv_HomeHotNewsList();
        rlv3.setAdapter(rlv_homeHotNewsList);

        rlv4.setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));
        rlv_homeBestSellerList=new Rlv_HomeBestSellerList();
        rlv4.setAdapter(rlv_homeBestSellerList);

        ProdTagListRequest();
    }


    /**
     * Parses the response as a JSON array of ProdTagList with Gson, records every title in map,
     * fires the fixed-section loads and builds the tab strip from the tab ids.
     */
    private void ProdTagListRequest() {
        unifiedCall.prodTagList(new ResponseInterface() {

            @SuppressLint("WrongConstant")
            @Override
            public void _onSuccess(Object response) {
                dismissWaitingDialog();
                List<ProdTagList> prodTagListList = new ArrayList<>();
                Gson gson = new Gson();
                prodTagListList = gson.fromJson(response.toString(), new TypeToken<List<ProdTagList>>() {
                }.getType());
                // Tabs are collected in response order and reversed before display; for example
                // ids arriving as 4, 5, 6, 8 show as 8, 6, 5, 4.
                ArrayList<HomeTagList> tagLists=new ArrayList<>();
                // A null or empty list leaves the tab strip as it was, which after a refresh means
                // it stays cleared.
                if (prodTagListList != null && prodTagListList.size() > 0) {
                    for (int i = 0; i < prodTagListList.size(); i++) {
                        ProdTagList prodTagList = prodTagListList.get(i);
                        String title = prodTagList.getTitle();
                        int id = prodTagList.getId();
                        map.put(title,id);
                        // Ids 1 to 3 load their fixed sections at once. Ids 4, 5, 6 and 8 become
                        // tabs. While no tab is chosen yet, id 4 is also loaded and made the
                        // current TagId, so it is the default grid content.
                        if(id==1){
                            prodListByTagId(id,1);
                        }
                        if(id==2){
                            prodListByTagId(id,1);
                        }
                        if(id==3){
                            prodListByTagId(id,1);
                        }
                        if(id==4||id==5||id==6||id==8){
                            HomeTagList homeTagList=new HomeTagList();
                            homeTagList.setId(id);
                            homeTagList.setTitle(title);
                            tagLists.add(homeTagList);
                        }
                        // On a refresh TagId is already non-zero, so id 4 is not reloaded here;
                        // refresh requests the current TagId itself.
                        if(id==4&&TagId==0){
                            TagId=prodTagList.getId();
                            prodListByTagId(prodTagList.getId(),1);
                        }
                    }
                    Collections.reverse(tagLists);
                    rlv_homeTabList.setData(tagLists);
                }
            }

            @Override
            public void _onError(Object response) {
                // Failures show the server text as a toast and close the waiting dialog, with no
                // retry.
                MyToast.showToast(response.toString());
                dismissWaitingDialog();
            }
        });
    }

    /**
     * Requests page current, 12 records per page, for the given tag. The handler dispatches on the
     * captured id: 3 fills the recommend banner in groups of three, 2 fills the new-product row, 1
     * fills the third banner in groups of three, and 4, 5, 6 and 8 fill the grid. Any other id,
     * including 0, is ignored. Because id and current are captured per call, overlapping responses
     * for different tags each reach their own section.
     */
    public void prodListByTagId(int id,int current) {
        // This local map shadows the field of the same name, so the title-to-id map is not touched
        // here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tagId",id);
        map.put("size",12);
        map.put("current",current);
        unifiedCall.prodListByTagId(map, new ResponseInterface() {

            @Override
            public void _onSuccess(Object response) {
                dismissWaitingDialog();
                // Parsed with fastjson into one page object whose records list feeds every branch
                // below.
                ProdListByTagId prodListByTagId= JSONObject.parseObject(response.toString(), ProdListByTagId.class);

                if(id==3){
                    List<ProdListByTagId.RecordsBean> records = prodListByTagId.getRecords();
                    // Splits the page into banner pages of three; for example 12 records give 4
                    // pages and 7 records give pages of 3, 3 and 1.
                    List<List<ProdListByTagId.RecordsBean>> lists = batchList(records, 3);
                    LogUili.getInstance().e(new Gson().toJson(lists));
                    Recommendbanner(lists);
                }
                if(id==2){
                    List<ProdListByTagId.RecordsBean> records = prodListByTagId.getRecords();
                    // An empty or missing record list keeps whatever the row already shows.
                    if(records!=null&&records.size()>0){
                        rlv_homeNewProdList.setData(records);
                    }
                }
                if(id==1){
                    List<ProdListByTagId.RecordsBean> records = prodListByTagId.getRecords();
                    List<List<ProdListByTagId.RecordsBean>> lists = batchList(records, 3);
                    LogUili.getInstance().e(new Gson().toJson(lists));
                    Beastzone(lists);
                }
                if(id==4||id==5||id==6||id==8){
                    List<ProdListByTagId.RecordsBean> records = prodListByTagId.getRecords();
                    // The empty-state text is raised only while the page field is 1, so an empty
                    // later page does not hide grid content already shown.
                    if(page==1&&records.size()==0){
                        tvno.setVisibility(View.VISIBLE);
                    }
                    // Only a first page clears the grid; for current above 1 the records already
                    // in the grid are kept.
                    if(current==1){
                        rlv_homeBestSellerList.clearData();
                    }
                    if(records!=null&&records.size()>0){
                        // Passes the TagId as it stands when the response arrives, which is the
                        // tab last chosen.
                        rlv_homeBestSellerList.setTagId(TagId);
                        rlv_homeBestSellerList.setData(records);
                        // The check runs after setData, so it reflects the grid's whole contents,
                        // not just this page.
                        if(rlv_homeBestSellerList.getData().size()>0){
                            rlv4.setVisibility(View.VISIBLE);
                            tvno.setVisibility(View.GONE);
                        }else {
                            rlv4.setVisibility(View.GONE);
                            tvno.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void _onError(Object response) {
                // Steps page back only when the failed request was a load-more page that is still
                // the current one; for example page 3 failing while page is 3 leaves page at 2, so
                // the next load-more asks for 3 again. After a tab switch has reset page to 1,
                // nothing changes.
                if (current > 1 && page == current) {
                    page--;
                }
                MyToast.showToast(response.toString());
                dismissWaitingDialog();
            }
        });
    }


    /**
     * Fetches the home images with the login token through Retrofit and RxJava, doing the call on
     * the io scheduler and delivering the result on the main thread. The response has three parts:
     * banner groups for the head banner and background, plate entries for the icon grid, and index
     * images for the classic banner. Each part is skipped on its own when null or empty.
     */
    public void indexImgs() {
        HashMap<String, Object> uploadparameter = new HashMap<>();
        LogUili.getInstance().e(uploadparameter.toString());
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().indexImgs(DemoApplication.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void _onSuccess(Object response) {
                        // A tab whose screen was destroyed meanwhile is left alone: Glide refuses
                        // a destroyed activity, and that would show as a network error.
                        if (!isAdded()) {
                            return;
                        }
                        IndexImgs indexImgs = JSONObject.parseObject(response.toString(), IndexImgs.class);
                        List<IndexImgs.BannerGroupDtoListBean> bannerGroupDtoList = indexImgs.getBannerGroupDtoList();
                        if(bannerGroupDtoList!=null&&bannerGroupDtoList.size()>0){
                            Headbanner(bannerGroupDtoList);
                            // The background starts from the first group; the head banner's page
                            // callback changes it as pages turn.
                            Glide.with(context).load(bannerGroupDtoList.get(0).getMainBackground()).into(mainBackground);
                        }
                        List<IndexImgs.PlateDtoBean> plateDto = indexImgs.getPlateDto();
                        if(plateDto!=null&&plateDto.size()>0){
                            // Reverses the plate list in place, then uses at most four columns;
                            // for example 6 entries give 4 columns over two rows and 3 entries
                            // give 3 columns in one row.
                            Collections.reverse(plateDto);
                            int size = plateDto.size();
                            int i=size>=4?4:size;
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, i, GridLayoutManager.VERTICAL, false);
                            rlv.setLayoutManager(gridLayoutManager);
                            // A new adapter per response means a refresh replaces the icons
                            // instead of adding to them.
                            rlv_plateDtoList=new Rlv_PlateDtoList();
                            rlv.setAdapter(rlv_plateDtoList);
                            rlv_plateDtoList.setData(plateDto);
                        }
                        // Stored before bannermethod runs, because banner taps read this field.
                        indexImgList = indexImgs.getIndexImgList();
                        if(indexImgList!=null&&indexImgList.size()>0){
                            bannermethod(indexImgList);
                        }
                    }

                    @Override
                    public void _onError(Object response) {
                        MyToast.showToast(response.toString());
                        LogUili.getInstance().d(response.toString());
                    }
                }));
    }

    /**
     * Configures the head pager with its indicator, colors, page margin, reveal width, page style,
     * a 5 second interval and a 2 second scroll. A tap opens the particulars screen with that
     * group's IpIntroduce, indexing the list captured by this call. Page changes load the selected
     * group's background image into mainBackground, so the background tracks the banner.
     */
    private void Headbanner(List<IndexImgs.BannerGroupDtoListBean> bannerGroupDtoList) {
        BannerViewAdapter mBannerViewAdapter = new BannerViewAdapter();
        bannerView.setAdapter(mBannerViewAdapter).setIndicatorView(indicator_view).setIndicatorStyle(0)
                .setIndicatorSliderColor(getResources().getColor(R.color.backgFFD0C7), getResources().getColor(R.color.backgD93114))
                .setPageMargin(60)
                .setInterval(5000).setScrollDuration(2000).setRevealWidth(360, 360).setPageStyle(8, 0.9f)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        IndexImgs.BannerGroupDtoListBean bannerGroupDtoListBean = bannerGroupDtoList.get(position);
                        Intent intent = new Intent(context, Activity_HeandBannerParticulars.class);
                        intent.putExtra("IpIntroduce",bannerGroupDtoListBean.getIpIntroduce());
                        startActivity(intent);
                    }
                })
                .create();
        // Data is pushed after create() has applied the settings above.
        bannerView.refreshData(bannerGroupDtoList);
        // A refresh replaces the callback that holds the previous list, which may be shorter.
        if (headBannerCallback != null) {
            bannerView.unregisterOnPageChangeCallback(headBannerCallback);
        }
        // Only onPageSelected does work; the other two overrides just call super.
        headBannerCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reads the group at the pager's current item and loads its background with Glide.
                IndexImgs.BannerGroupDtoListBean bannerGroupDtoListBean = bannerGroupDtoList.get(bannerView.getCurrentItem());
                Glide.with(context).load(bannerGroupDtoListBean.getMainBackground()).into(mainBackground);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };
        bannerView.registerOnPageChangeCallback(headBannerCallback);
    }


    /**
     * Shows the groups of products from tag 3 in the second pager with a 5 second auto-scroll; its
     * click listener has an empty body, so taps on these pages do nothing here.
     */
    private void Recommendbanner(List<List<ProdListByTagId.RecordsBean>> lists) {
        BannerViewAdapter2 mBannerViewAdapter = new BannerViewAdapter2();
        bannerView2.setAdapter(mBannerViewAdapter).setIndicatorView(indicator_view2).setIndicatorStyle(0)
                .setIndicatorSliderColor(getResources().getColor(R.color.white), getResources().getColor(R.color.backg2BA781))
                .setInterval(5000).setScrollDuration(2000)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                    }
                })
                .create();
        bannerView2.refreshData(lists);
    }

    /**
     * Fills the classic banner with the image URLs, clipped to 30 pixel rounded corners, switching
     * every 6 seconds and loading images through GlideImageLoader. This fragment is the banner
     * listener, so taps reach OnBannerClick. An exception during setup is printed and the banner
     * keeps its earlier state.
     */
    @SuppressLint("MissingPermission")
    private void bannermethod(List<IndexImgs.IndexImgListBean> indexImgs) {
        //设置banner样式
        br_banner.setIndicatorGravity(6);
        // Clipping to the outline makes the provider below apply; the outline is computed from the
        // view's current width and height, so the corners follow its size.
        br_banner.setClipToOutline(true);
        List<String> Imagelist = new ArrayList<>();
        br_banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        //设置轮播时间
        br_banner.setDelayTime(6000);
        try {
            for (int i = 0; i < indexImgs.size(); i++) {
                Imagelist.add(indexImgs.get(i).getImgUrl());
            }
            br_banner.setImages(Imagelist).setImageLoader(new GlideImageLoader()).setBannerAnimation(DefaultTransformer.class).setOnBannerListener(this).start();
            // All three page callbacks are empty, so page changes of this banner trigger nothing.
            br_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
                @Override
                public void onPageSelected(int position) {

                }@Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Shows the groups of products from tag 1 in the third pager, with the head banner's indicator
     * colors and a 5 second interval; no click listener is set.
     */
    private void Beastzone(List<List<ProdListByTagId.RecordsBean>> lists) {
        BannerViewAdapter3 mBannerViewAdapter = new BannerViewAdapter3();
        banner_view3.setAdapter(mBannerViewAdapter).setIndicatorView(indicator_view3).setIndicatorStyle(0)
                .setIndicatorSliderColor(getResources().getColor(R.color.backgFFD0C7), getResources().getColor(R.color.backgD93114))
                .setInterval(5000).setScrollDuration(2000)
                .create();
        banner_view3.refreshData(lists);

    }

    /**
     * Cancels any update dialog still open and stops the loops of the head and recommend pagers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(roundCornerDialog!=null){
            roundCornerDialog.cancel();
        }
        if (bannerView != null) {
            bannerView.stopLoop();
        }
        if (bannerView2 != null) {
            bannerView2.stopLoop();
        }

    }

    /**
     * Stops the two pager loops while the screen is not visible; onResume starts them again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (bannerView != null) {
            bannerView.stopLoop();
        }
        if (bannerView2 != null) {
            bannerView2.stopLoop();
        }
    }

    /**
     * The token is re-read on every resume so a login or logout done elsewhere is seen by the
     * share button; the version check also runs on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        token= DemoApplication.getToken();
        updateMsg();
        if (bannerView != null) {
            bannerView.startLoop();
        }
        if (bannerView2 != null) {
            bannerView2.startLoop();
        }
    }

    /**
     * Waits for the first layout to learn mainBackground's height, then maps the scroll offset to
     * the title bar: at y 0 or above it is clear and the top button hidden; between 0 and height
     * its alpha grows with y; past height it turns solid orange and the top button shows.
     */
    private void initListeners() {
        mainBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                liview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = mainBackground.getHeight();
                scrollView.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                        int alpha ; // 透明度
                        if (y <= 0) {
                            homeaircraft.setVisibility(View.GONE);
                            liview.setBackgroundColor(Color.argb(0, 144, 151, 166));
                        } else if (y > 0 && y <= height) {
                            float scale = (float) y / height;
                            // The cast truncates: with height 600 and y 150 the scale is 0.25 and
                            // alpha is 63, not 64.
                            alpha = (int) (255 * scale);
                            //设置透明度
                            liview.setBackgroundColor(Color.argb(alpha, 200, 200, 200));
                        } else {
                            //设置标题栏颜色
                            liview.setBackgroundColor(getResources().getColor(R.color.orange));
                            homeaircraft.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Only calls super; hiding or showing the tab starts no reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Sends two requests. The first fills the notice list rlv3 from a JSON array. The second scans
     * the notice records and shows a popup for the first one marked isPopup 1 whose id has not
     * been stored as closed, then returns, so each call shows at most one popup.
     */
    private void topNoticeList() {
        unifiedCall.topNoticeList(new ResponseInterface() {

            @SuppressLint("WrongConstant")
            @Override
            public void _onSuccess(Object response) {
                dismissWaitingDialog();
                List<NoticeList> noticeLists = new ArrayList<>();
                Gson gson = new Gson();
                noticeLists = gson.fromJson(response.toString(), new TypeToken<List<NoticeList>>() {
                }.getType());
                if(noticeLists!=null&&noticeLists.size()>0){
                    rlv_homeHotNewsList.setData(noticeLists);
                }
            }

            @Override
            public void _onError(Object response) {
                MyToast.showToast(response.toString());
                dismissWaitingDialog();
            }
        });


        unifiedCall.NoticeList(new ResponseInterface() {
            @Override
            public void _onSuccess(Object response) {
                dismissWaitingDialog();
                NoticeListBean noticeListBean = JSONObject.parseObject(response.toString(), NoticeListBean.class);
                List<NoticeListBean.RecordsBean> records = noticeListBean.getRecords();
                if(records!=null&&records.size()>0){
                    LogUili.getInstance().e(new Gson().toJson(records));
                    for (int i = 0; i < records.size(); i++) {
                        NoticeListBean.RecordsBean recordsBean = records.get(i);
                        int id = recordsBean.getId();
                        if (recordsBean.getIsPopup()==1){
                            // The notice id, as a string, is the preference key; NoticeDialog
                            // stores true under it when confirmed.
                            boolean isClose = (boolean) SharedPreferenceUtils.get(context, String.valueOf(id), false);
                            if(!isClose){
                                NoticeDialog(recordsBean.getTitle(),recordsBean.getContent(),id);
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void _onError(Object response) {
                MyToast.showToast(response.toString());
                dismissWaitingDialog();
            }
        });

    }

    /**
     * Shows a notice title and its HTML body in a WebView inside a dialog that outside touches
     * cannot close and that uses keylistener for key events. Only the confirm button stores the
     * notice id as closed, so a notice dismissed any other way can pop up again on a later call.
     */
    public void NoticeDialog(String title,String s,int itemid) {
        View view = View.inflate(context, R.layout.dialog_noticepopup, null);
        RoundCornerDialog builder = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        builder.show();//显示dialog
        builder.setCanceledOnTouchOutside(false);
        builder.setOnKeyListener(keylistener);
        WebView wv = (WebView) view.findViewById(R.id.web);
        TextView Title = (TextView) view.findViewById(R.id.Title);
        //设置网页加载的数据
        wv.loadDataWithBaseURL(null, "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}</style></header>" + s + "</body></html>", "text/html", "UTF-8", null);
        Title.setText(title);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceUtils.put(context,String.valueOf(itemid),true);
                builder.cancel();//点击即销毁该Dialog
            }
        });

    }


    /**
     * list等分拆分
     * 按照指定的数量，分割List为N个子List
     */
    public List<List<ProdListByTagId.RecordsBean>> batchList(List<ProdListByTagId.RecordsBean> list , final int BATCH_SIZE ){
        // The current chunk is closed when it reaches BATCH_SIZE, before the next element is
        // added, and the last chunk is always added; with size 3, seven items give 3, 3 and 1, six
        // give 3 and 3, and an empty list gives one empty chunk.
        List<List<ProdListByTagId.RecordsBean>> result = new ArrayList<>();
        List<ProdListByTagId.RecordsBean> listTemp = new ArrayList<>();
        for(ProdListByTagId.RecordsBean s : list){
            if(listTemp.size() == BATCH_SIZE){
                result.add(listTemp);
                listTemp = new ArrayList<>();
            }
            listTemp.add(s);
        }
        result.add(listTemp);
        return result;
    }

    /**
     * Routes the bound clicks by view id. Sharing needs a token and otherwise opens the login
     * dialog; the "see all" buttons need a tag id from map; the others open screens or scroll.
     */
    @OnClick({R.id.newmore,R.id.hotnewsall,R.id.beastzoneall, R.id.t, R.id.homeaircraft,R.id.inheritanceass,R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inheritanceass:
                LogUili.getInstance().e("传承分享");
                if (token == null) {
                    dialog.Logindialog();
                    return;
                }
                // The shared link is the base URL plus the register page with the user's invite
                // code appended as a query value.
                WxShareUtils.shareWeb(context, NetWork.BaseUrl+"pages/register/register?inviteCode=".concat(UserHelper_Bean.get().getInviteCode()), "传承行动，传承中国优秀传统文化！", "文化强国、传承有我、传承行动、耀我中华", BitmapFactory.decodeResource(getResources(), R.mipmap.share_icona));
                break;
            case R.id.search:
                startToActivity(Activity_Search.class);
                break;
            case R.id.newmore:
                startToActivity(Activity_HomeHistoryList.class);
                LogUili.getInstance().e("新品查看更多");
                break;
            case R.id.hotnewsall:
                startToActivity(Activity_Announcement.class);
                LogUili.getInstance().e("热门资讯查看全部");
                break;
            case R.id.beastzoneall:
                LogUili.getInstance().e("神兽专区");
                // Null means the tag list has not arrived or held no tag with this title; the
                // stored id is then passed on as a string.
                Object beastzone = map.get("神兽专区");
                if(beastzone==null||"".equals(beastzone)){
                    return;
                }
                skip("神兽专区",String.valueOf(beastzone));
                break;
            case R.id.t:
                Object boutique = map.get("精选推荐");
                if(boutique==null||"".equals(boutique)){
                    return;
                }
                skip("精选推荐",String.valueOf(boutique));
                LogUili.getInstance().e("精选推荐");
                break;
            case R.id.homeaircraft:
                // Scrolling to the top brings the offset back to 0, which the scroll listener
                // turns into a clear bar and a hidden button.
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.tabonefragment;
    }


    /**
     * The position indexes indexImgList; an entry with a null or empty relation is ignored, and
     * any other is passed to TypeMapUtlis to open its target.
     */
    @Override
    public void OnBannerClick(int position) {
        String relation = indexImgList.get(position).getRelation();
        if(relation==null||"".equals(relation)){
            return;
        }
        TypeMapUtlis.skipparticulars(context,relation);
    }

    /**
     * Both gestures run their work one second later, posted on the refresh layout. Each finishes
     * its animation right after firing the requests, without waiting for responses, and resets the
     * no-more-data state so load-more keeps working.
     */
    private void setPullRefresher() {
        ClassicsHeader classicsHeader = new ClassicsHeader(context);//顶部样式

        ClassicsFooter classiceFooter = new ClassicsFooter(context);//底部样式

        refreshLayout.setRefreshHeader(classicsHeader);//设置顶部刷新样式
        refreshLayout.setRefreshFooter(classiceFooter);//设置底部加载样式
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override//加载
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The first load-more turns page 1 into 2. While TagId is still 0 the
                        // request goes out for tag 0, and the handler ignores it since no branch
                        // matches.
                        page++;  //加一页
                        prodListByTagId(TagId,page);
                        refreshlayout.finishLoadmore();//结束加载
                        refreshlayout.resetNoMoreData();
                    }
                },1000);
            }

            @Override//刷新
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUili.getInstance().e("刷新");
                        // The tabs are cleared here because ProdTagListRequest below rebuilds them
                        // from the new response.
                        rlv_homeTabList.clearData();
                        indexImgs();
                        prodListByTagId(TagId,1);
                        topNoticeList();
                        ProdTagListRequest();

                        // Resetting the page means the next load-more asks for page 2 of the
                        // current tab.
                        page = 1;
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();//重置加载
                    }
                },1000);
            }
        });
    }

    /**
     * Shows the consent dialog and fills it from a protocol request with type 4, rendering the
     * returned HTML through Html.fromHtml. Agreeing stores the consent flag, so init skips this
     * dialog afterwards; declining only closes it, so it shows again the next time init runs.
     */
    private void showDeleteDialog() {//提示弹框
        View view = View.inflate(context, R.layout.dialog_frame_share, null);
        RoundCornerDialog builder = new RoundCornerDialog(context, 0, 0, view, R.style.CustomDialog);
        builder.show();//显示dialog
        builder.setCanceledOnTouchOutside(false);
        builder.setOnKeyListener(keylistener);
        ImageView share_cancel = (ImageView) view.findViewById(R.id.share_cancel);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView consent = (TextView) view.findViewById(R.id.consent);
        TextView noconsent = (TextView) view.findViewById(R.id.noconsent);
        TextView publishTime = (TextView) view.findViewById(R.id.publishTime);

        HashMap<String, Object> uploadparameter = new HashMap<>();
        uploadparameter.put("type", 4);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getProtocol(DemoApplication.getToken(),uploadparameter)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object response) {
                        dismissWaitingDialog();
                        Protocol protocol = JSONObject.parseObject(response.toString(), Protocol.class);
                        // Drops that exact empty paragraph markup before rendering; any other
                        // markup is kept.
                        String replace = protocol.getContent().replace("<p class=\"marBtm\" data-v-1d0f7a02=\"\">&nbsp;</p>","");
                        content.setText(Html.fromHtml(replace));
                        publishTime.setText(protocol.getPublishTime());
                        LogUili.getInstance().d(response.toString());
                    }

                    @Override
                    public void _onError(Object response) {
                        dismissWaitingDialog();
                    }
                }));

        consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceUtils.put(context,privacy_dig_key,true);
                builder.dismiss();//点击即销毁该Dialog
            }
        });
        noconsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    /**
     * Both values travel as string extras named title and id.
     */
    public void skip(String title,String id) {
        Intent intent = new Intent(context, Activity_HomeRecommend.class);
        intent.putExtra("title", String.valueOf(title));
        intent.putExtra("id", String.valueOf(id));
        startActivity(intent);
    }


    /**
     * Returns the installed versionName, or an empty string when the package lookup fails; the
     * failure is logged with an empty tag.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }


    //最新版本检查
    public void updateMsg() {
        // The response is read as three comma-separated fields: version, content and download URL.
        // Both versions are parsed as Double and compared numerically; for example server 1.3
        // against installed 1.2 shows the dialog. Missing fields or a value that is not a plain
        // number, such as 1.2.1 or an empty installed version, throw, are caught and printed, and
        // no dialog appears.
        String appVersion = getAppVersionName(getContext());
        try {
            LoginHttp.get().getCheckVersionMsg(new MyStringCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        String version = response.split(",")[0];
                        String content = response.split(",")[1];
                        String downurl = response.split(",")[2];//下载地址
                        Double local_version = Double.valueOf(version);//服务端版本号
                        Double current_version = Double.valueOf(appVersion);//当前安装版本
                        if (local_version > current_version) {
                            //弹框
                            View view = View.inflate(context, R.layout.mydialog_page2, null);
                            // Any dialog left from an earlier resume is cancelled first, so
                            // repeated checks do not stack dialogs.
                            if (roundCornerDialog != null) {
                                roundCornerDialog.cancel();
                            }
                            roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
                            roundCornerDialog.show();//显示dialog
                            roundCornerDialog.setCanceledOnTouchOutside(false);
                            roundCornerDialog.setOnKeyListener(keylistener);
                            TextView contentv = (TextView) view.findViewById(R.id.content);
                            // The dialog shows fixed text; the content field read from the
                            // response is not used.
                            contentv.setText("修复已知问题");
                            view.findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The update button opens the download URL through ACTION_VIEW
                                    // and closes the dialog.
                                    Uri uri = Uri.parse(downurl);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                    MyToast.showToast("跳转到更新链接...");
                                    roundCornerDialog.cancel();
                                }
                            });
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // A failed version check is ignored silently.
                @Override
                public void onFailure(String error, Throwable tr) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
