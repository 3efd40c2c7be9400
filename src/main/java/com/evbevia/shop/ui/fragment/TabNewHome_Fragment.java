/*
 * Drives a home tab screen: it fetches a list of typed home sections, renders them in a header
 * list, and loads paged products for the selected category into a two-column grid. A category
 * comes either from the first entry of a type 6 section or from a click in the header list; both
 * set detailId, typeint and page, which later load-more calls reuse. Notice popups (type 7) and a
 * privacy-consent dialog are shown until a preference flag records acceptance, and an update
 * dialog appears when the server reports a higher version. While resumed, a repeating handler task
 * polls a status value and reloads the sections when it changes.
 */
package com.evbevia.shop.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseFragment;
import com.evbevia.shop.bean.CategoryList;
import com.evbevia.shop.bean.IndexHome;
import com.evbevia.shop.bean.Noticeinfo;
import com.evbevia.shop.bean.Protocol;
import com.evbevia.shop.ui.activity.Activity_Search;
import com.evbevia.shop.ui.adapter.Rlv_HomeNewtabcommodityList;
import com.evbevia.shop.ui.adapter.Rlv_NewHomePageList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.SharedPreferenceUtils;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.utils.http.LoginHttp;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.view.GradationScrollView;
import com.evbevia.shop.view.RoundCornerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabNewHome_Fragment extends BaseFragment {


    @BindView(R.id.rlvhmen)
    RecyclerView rlvhmen;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tvv)
    ImageView tvv;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.tvno)
    TextView tvno;
    @BindView(R.id.liview)
    LinearLayout liview;
    @BindView(R.id.mainBackground)
    ImageView mainBackground;
    @BindView(R.id.scrollview)
    GradationScrollView scrollview;
    @BindView(R.id.homeaircraft)
    ImageView homeaircraft;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Grid adapter for the selected category's products; created in Newhomepage before any section
     * data is processed, so Homedatadispose and getCategoryList can clear and fill it.
     */
    private Rlv_HomeNewtabcommodityList rlv_homeNewtabSellerList;
    /**
     * Holds only the update dialog, so updateMsg can avoid stacking a second one and onDestroy can
     * cancel it; notice and privacy dialogs are kept in locals.
     */
    private RoundCornerDialog roundCornerDialog;

    /**
     * Id of the category whose products are paged; "0" means none chosen yet, and onLoadmore skips
     * requests while it stays "0".
     */
    private String detailId = "0";
    /**
     * Type of the chosen category entry, sent as the "type" parameter alongside detailId.
     */
    private int typeint = 0;

    public static Fragment newInstance() {
        return new TabNewHome_Fragment();
    }


    @Override
    protected int getLayout() {
        return R.layout.tab_newhome_fragment;
    }


    private Context context;

    /**
     * Order matters here: the pull-refresh listeners and the grid adapter are set up before any
     * data can arrive, because Homedatadispose clears and fills that adapter. Cached sections in
     * TypeMapUtlis.listdata are reused when non-empty, so a network request is made only when the
     * cache is null or empty. Timer only builds the polling task; nothing runs until startScroll
     * posts it.
     */
    @Override
    protected void init(View view) {
        context = getContext();
        String p = Build.BRAND;
        LogUili.getInstance().e(p);
        setPullRefresher();
        Newhomepage();

        // False until the user accepts the privacy dialog, so that dialog appears on every init
        // until consent is stored under privacy_dig_key.
        boolean ag = (boolean) SharedPreferenceUtils.get(context, privacy_dig_key, false);

        List<IndexHome> list = TypeMapUtlis.listdata;
        if (list != null && list.size() > 0) {
            Homedatadispose(list);
        } else {
            indexHome();
        }

        if (!ag) {
            showDeleteDialog();
        }


        initListeners();
        Timer();
    }

    /**
     * Set by Timer; startScroll and stopScroll dereference handler, so they rely on Timer having
     * run first.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Polling interval in milliseconds between status checks.
     */
    private int delayedTime = 5000;

    /**
     * Builds a self-reposting task: each run calls Hstatus and schedules itself again after
     * delayedTime, so once posted it repeats every 5 s until removeCallbacks clears the pending
     * post.
     */
    private void Timer() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                Hstatus();
                handler.postDelayed(this, delayedTime);

            }
        };
    }


    /**
     * Posts the task for an immediate first run; every post starts its own repeating chain, and
     * stopScroll removes all pending posts of this runnable.
     */
    public void startScroll() {
        handler.post(runnable);

    }


    public void stopScroll() {
        handler.removeCallbacks(runnable);
    }

    /**
     * Compares the server's status value with the copy stored under "hstatus" and reloads the home
     * sections only when they differ, storing the new value first. For example, with nothing
     * stored yet the default "" differs from any non-empty response, so the first poll after
     * install triggers a reload.
     */
    private void Hstatus() {
        //状态有变化时重新加载首页
        unifiedCall.hstatus(new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {

                String hs = (String) SharedPreferenceUtils.get(context, "hstatus", "");
                if (!hs.equals(data.toString())) {
                    SharedPreferenceUtils.put(context, "hstatus", data.toString());
                    indexHome();

                }

            }

            @Override
            public void _onError(Object data) {
                LogUili.getInstance().e(data.toString());
            }
        });


    }


    /**
     * Two-column vertical grid for category products; the adapter starts empty and is filled by
     * getCategoryList.
     */
    private void Newhomepage() {

        rlv.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        rlv_homeNewtabSellerList = new Rlv_HomeNewtabcommodityList();
        rlv.setAdapter(rlv_homeNewtabSellerList);
    }

    /**
     * Current product page for load-more; reset to 1 whenever the category or the whole page is
     * reloaded.
     */
    private int page = 1;

    /**
     * Requests the home sections with ver=1, parses the response as a JSON array of IndexHome and
     * passes it to Homedatadispose on the main thread; failures show a toast.
     */
    private void indexHome() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ver", 1);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .homeindexHome(DemoApplication.getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        ArrayList<IndexHome> IndexHome = new ArrayList<>();
                        Gson gson = new Gson();
                        IndexHome = gson.fromJson(data.toString(), new TypeToken<List<IndexHome>>() {
                        }.getType());

                        Homedatadispose(IndexHome);


                    }

                    @Override
                    public void _onError(Object data) {

                        MyToast.showToast(data.toString());

                        LogUili.getInstance().d(data.toString());
                    }
                }));
    }

    /**
     * Walks the sections once: a type 6 section selects its first entry as the current category
     * and loads page 1 of its products, and a type 7 section offers its notices. Afterwards the
     * header list gets a fresh adapter over all sections, whose category clicks switch the product
     * grid. A null or empty list changes nothing, so the previous header adapter stays.
     */
    private void Homedatadispose(List<IndexHome> IndexHome) {


        if (IndexHome != null && IndexHome.size() > 0) {

            for (int i = 0; i < IndexHome.size(); i++) {
                IndexHome indexHome = IndexHome.get(i);
                //头部分类 list
                int type = indexHome.getType();
                if (type == 6) {
                    // Cleared even when the section has no entries, so the grid empties instead of
                    // keeping products of an older category.
                    rlv_homeNewtabSellerList.clearData();
                    List<IndexHome.HomeDetailDtoListBean> homeDetailDtoList = indexHome.getHomeDetailDtoList();
                    if (homeDetailDtoList != null && homeDetailDtoList.size() > 0) {
                        detailId = homeDetailDtoList.get(0).getId();
                        typeint = homeDetailDtoList.get(0).getType();
                        page = 1;
                        getCategoryList(1);
                    }


                } else if (type == 7) {
                    //notice
                    List<IndexHome.HomeDetailDtoListBean> homeDetailDtoList = indexHome.getHomeDetailDtoList();
                    if (homeDetailDtoList != null && homeDetailDtoList.size() > 0) {
                        for (int j = 0; j < homeDetailDtoList.size(); j++) {
                            IndexHome.HomeDetailDtoListBean bean = homeDetailDtoList.get(j);
                            String content = bean.getContent();
                            // Only notices whose content is "1" can pop up; at most one per
                            // section is shown, the first not yet acknowledged under its own id,
                            // because the break leaves the inner loop.
                            if (content != null && content.equals("1")) {
                                boolean agree = (boolean) SharedPreferenceUtils.get(context, bean.getId(), false);
                                if (!agree) {
                                    NoticeDialog(bean.getId());
                                    break;
                                }
                            }

                        }
                    }


                }

            }


            rlvhmen.setLayoutManager(new LinearLayoutManager(context));
            Rlv_NewHomePageList adapter = new Rlv_NewHomePageList(IndexHome);
            rlvhmen.setAdapter(adapter);

            // A click makes the tapped entry the current category and restarts paging at 1, so the
            // next load-more continues within that category.
            adapter.setOnItemClickListener_Category(new Rlv_NewHomePageList.OnItemClickListener_Category() {
                @Override
                public void click(View view, int position, ArrayList<IndexHome.HomeDetailDtoListBean> list) {

                    detailId = list.get(position).getId();
                    typeint = list.get(position).getType();
                    page = 1;
                    getCategoryList(1);
                }
            });


        }


    }

    /**
     * 获取对应类目商品
     *
     * @param page
     */
    private void getCategoryList(int page) {
        // The parameter page shadows the field: the callbacks below test the requested page, while
        // TabNewHome_Fragment.this.page is the field that load-more advances.
        HashMap<String, Object> params = new HashMap<>();
        params.put("detailId", detailId);
        params.put("type", typeint);
        params.put("size", 10);
        params.put("current", page);


        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .getCategoryList(DemoApplication.getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        CategoryList categoryList = JSONObject.parseObject(data.toString(), CategoryList.class);

                        List<CategoryList.RecordsBean> records = categoryList.getRecords();

                        // An empty page puts load-more into the no-more-data state; any non-empty
                        // page resets that state.
                        if (page != 0 && (records == null || records.size() == 0)) {
                            refreshLayout.finishLoadmoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                        // Only the first page can show the empty hint; an empty later page just
                        // ends loading.
                        if (page == 1 && (records == null || records.size() == 0)) {
                            tvno.setVisibility(View.VISIBLE);
                        }

                        // Page 1 replaces the grid contents; later pages skip the clear and pass
                        // their records to setData.
                        if (page == 1) {
                            rlv_homeNewtabSellerList.clearData();
                        }
                        if (records != null && records.size() > 0) {
                            rlv_homeNewtabSellerList.setData(records);
                            // Visibility follows the adapter's total data, not just this page's
                            // records.
                            if (rlv_homeNewtabSellerList.getData().size() > 0) {
                                rlv.setVisibility(View.VISIBLE);
                                tvno.setVisibility(View.GONE);
                            } else {
                                rlv.setVisibility(View.GONE);
                                tvno.setVisibility(View.VISIBLE);
                            }

                        }

                    }

                    @Override
                    public void _onError(Object data) {
                        // Rolls back the field advanced by onLoadmore so the next load-more asks
                        // for the same page again, but only if no refresh or category change has
                        // moved the field since. For example, field 3 after a failed request for
                        // page 3 becomes 2, and the next load-more requests 3 again; a failed page
                        // 1 is never rolled back.
                        if (page > 1 && TabNewHome_Fragment.this.page == page) {
                            TabNewHome_Fragment.this.page--;
                        }
                        MyToast.showToast(data.toString());

                        LogUili.getInstance().d(data.toString());
                    }
                }));


    }


    /**
     * Shows a notice dialog that stays open on outside taps and fills its content asynchronously
     * via noticeinfo; only the confirm button stores the id as acknowledged, which keeps
     * Homedatadispose from showing this notice again.
     */
    public void NoticeDialog(String id) {
        View inflate = View.inflate(context, R.layout.dialog_noticepopup, null);
        RoundCornerDialog dialog = new RoundCornerDialog(context, 0, 0, inflate, R.style.RoundCornerDialog);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keylistener);
        noticeinfo(inflate, id);

        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceUtils.put(context, String.valueOf(id), true);
                dialog.cancel();
            }
        });

    }

    /**
     * Fetches the notice by id and renders its HTML in the dialog's WebView, wrapping it in a
     * style rule that scales every img to the view width with proportional height; the title goes
     * to the Title view.
     */
    private void noticeinfo(View v, String id) {

        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().noticeinfo(DemoApplication.getToken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        WebView wedview = v.findViewById(R.id.web);
                        TextView title = v.findViewById(R.id.Title);

                        Noticeinfo noticeinfo = JSONObject.parseObject(data.toString(), Noticeinfo.class);
                        String common = "<html><header><style type=\"text/css\"> img" +
                                " {width:100%;" +
                                "height:auto;}" +
                                "</style></header>" +
                                noticeinfo.getContent() +
                                "</body></html>";
                        // With a null base URL, relative links inside the notice have no base to
                        // resolve against.
                        wedview.loadDataWithBaseURL(null, common, "text/html", "UTF-8", null);
                        title.setText(noticeinfo.getTitle());

                    }

                    @Override
                    public void _onError(Object data) {
                        MyToast.showToast(data.toString());

                        LogUili.getInstance().d(data.toString());
                    }
                }));

    }


    /**
     * Load-more waits 500 ms and refresh 1000 ms before acting. Both close their own spinner right
     * after starting the request, not when its response arrives; a later empty page can then set
     * the no-more-data state again.
     */
    private void setPullRefresher() {

        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));


        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // No category chosen yet means there is nothing to page, so only the
                        // spinner is closed.
                        if (!"0".equals(detailId)) {
                            page++;
                            getCategoryList(page);
                        }
                        refreshlayout.finishLoadmore();
                        refreshlayout.resetNoMoreData();

                    }
                }, 500);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUili.getInstance().e("刷新");
                        // Refresh reloads the sections rather than the products directly; the
                        // product grid reloads only if the new sections contain a type 6 section
                        // with entries.
                        page = 1;

                        indexHome();


                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();

                    }
                }, 1000);
            }
        });

    }

    /**
     * Height of mainBackground, captured after layout; the scroll listener uses it as the distance
     * over which the title bar fades in.
     */
    private int height;

    /**
     * The scroll listener is attached inside the layout callback so that height is already
     * measured when the first scroll event arrives.
     */
    private void initListeners() {

        ViewTreeObserver vto = mainBackground.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                liview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = mainBackground.getHeight();

                scrollview.setScrollViewListener(new GradationScrollView.ScrollViewListener() {

                    @Override
                    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // At or above the top the bar is transparent and the back-to-top button is
                        // hidden; if height is 0, every positive y goes straight to the solid
                        // branch, so the division below never sees a zero height.
                        if (y <= 0) {
                            //顶部处理事件
                            homeaircraft.setVisibility(View.GONE);
                            liview.setBackgroundColor(Color.argb(0, 144, 151, 166));

                        } else if (y > 0 && y <= height) {
                            //滑动距离小于banner图的高度时，设置半透明
                            float scale = (float) y / height;
                            // Alpha grows linearly with scroll: with height 400 and y 100, scale
                            // is 0.25 and alpha 63.75, cast to 63 of 255.
                            float alpha = (255 * scale);
                            liview.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        } else {
                            //滑动到banner下面设置普通颜色
                            liview.setBackgroundColor(getResources().getColor(R.color.white));
                            // Past the background image the back-to-top button appears; it stays
                            // visible until the top is reached again, since the middle branch
                            // leaves it untouched.
                            homeaircraft.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

    }

    /**
     * Each resume rechecks the app version and starts status polling; onPause stops polling, so it
     * only runs while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();

        updateMsg();
        startScroll();

    }

    @Override
    public void onPause() {
        super.onPause();
        stopScroll();


    }

    /**
     * Stops polling and cancels a shown update dialog so neither outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopScroll();
        if (roundCornerDialog != null) {
            roundCornerDialog.cancel();
        }

    }

    /**
     * 获取当前应用的版本名称
     */
    public static String getAppVersionName(Context context) {
        // Returns "" if the package lookup fails.
        String versionName = "";
        try {
            PackageInfo pi = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }

    /**
     * Expects the server reply as at least three comma-separated fields: version, message and
     * download URL. Both versions are compared as decimal numbers; for example "1.3" against a
     * local "1.2" shows the dialog. A reply with fewer fields, or a version that is not a plain
     * decimal such as "1.2.0", throws inside the inner try and no dialog appears.
     */
    public void updateMsg() {
        final String appVersion = getAppVersionName(getContext());// 获取本地版本号
        try {
            LoginHttp.get().getCheckVersionMsg(new MyStringCallback() {
                @Override
                public void onSuccess(String info) {
                    try {
                        String ver = info.split(",")[0];
                        String msg = info.split(",")[1];
                        String downurl = info.split(",")[2];

                        Double serverVer = Double.valueOf(ver); // 服务器最新版本号
                        Double loacalVer = Double.valueOf(appVersion); // 本地版本号
                        // The isShowing check keeps repeated resumes from stacking update dialogs.
                        if (serverVer > loacalVer && (roundCornerDialog == null || !roundCornerDialog.isShowing())) {
                            View view = View.inflate(context, R.layout.mydialog_page2, null);
                            roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
                            roundCornerDialog.show();
                            roundCornerDialog.setCanceledOnTouchOutside(false);
                            roundCornerDialog.setOnKeyListener(keylistener);
                            TextView content = view.findViewById(R.id.content);
                            content.setText("修复已知问题");
                            view.findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Hands the download URL to whatever app handles ACTION_VIEW
                                    // for it, then closes the dialog.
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

                @Override
                public void onFailure(String error_msg, Throwable throwable) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Back-to-top scrolls the page to its top; the search box opens the search screen.
     */
    @OnClick({R.id.homeaircraft, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeaircraft:
                scrollview.fullScroll(View.FOCUS_UP);
                break;
            case R.id.search:
                startToActivity(Activity_Search.class);
                break;
        }
    }


    /**
     * Created with the fragment and used only by Hstatus for the status poll.
     */
    UnifiedCall unifiedCall = new UnifiedCall();

    /**
     * Preference key holding the privacy-consent flag read by init.
     */
    private String privacy_dig_key = "consent2";

    /**
     * Shows the privacy dialog immediately and fills its text when the type 4 protocol request
     * returns. Agreeing stores true under privacy_dig_key so init skips the dialog later;
     * declining only closes it, so it reappears on the next init.
     */
    private void showDeleteDialog() {
        View v = View.inflate(context, R.layout.dialog_frame_share, null);
        RoundCornerDialog dialog = new RoundCornerDialog(context, 0, 0, v, R.style.CustomDialog);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keylistener);

        ImageView share_cancel = v.findViewById(R.id.share_cancel);
        TextView content = v.findViewById(R.id.content);
        TextView consent = v.findViewById(R.id.consent);
        TextView noconsent = v.findViewById(R.id.noconsent);
        TextView publishTime = v.findViewById(R.id.publishTime);

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 4);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .getProtocol(DemoApplication.getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dismissWaitingDialog();

                        Protocol protocol = JSONObject.parseObject(data.toString(), Protocol.class);

                        // Removes a fixed empty-paragraph element from the HTML before rendering
                        // it as styled text.
                        String streing = protocol.getContent().replace("<p class=\"marBtm\" data-v-1d0f7a02=\"\">&nbsp;</p>", "");

                        content.setText(Html.fromHtml(streing));
                        publishTime.setText(protocol.getPublishTime());
                        LogUili.getInstance().d(data.toString());

                    }

                    @Override
                    public void _onError(Object data) {
                        dismissWaitingDialog();
                    }
                }));


        consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferenceUtils.put(context, privacy_dig_key, true);

                dialog.dismiss();
            }
        });
        noconsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


}
