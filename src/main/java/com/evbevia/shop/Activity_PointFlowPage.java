/*
 * Shows a paged list of point-flow records fetched from the server, with pull-to-refresh and
 * load-more. onCreate binds the views, reads the token from the launching intent, wires the
 * refresh layout and adapter, then asks for page 1. The page field is shared state: load-more
 * raises it before fetching, refresh sets it back to 1 after clearing the adapter, and a failed
 * load-more lowers it again. The records in each response go to the adapter and decide whether the
 * list or the empty-state text is shown.
 */
package com.evbevia.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.evbevia.shop.bean.PointFlowPageList;
import com.evbevia.shop.utils.LogUili;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activity_PointFlowPage extends AppCompatActivity {

    private Context context;
    private Rlv_PointFlowPageList rlv_pointFlowPageList;
    /**
     * One-based number of the last page requested; the success callback reads it to tell a
     * first-page response from a later one.
     */
    private int page = 1;
    /**
     * Taken from the launching intent's "token" extra and sent unchanged as the Authorization
     * header of every page request; it is null if the extra is absent.
     */
    private String token;

    private TextView tv_back, tvno;
    private TextView tvTitle;
    private TextView tv_right;
    private LinearLayout textSpacerNoTitles;
    private RecyclerView recycleview;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pointflowpage);

        // Views must be bound before setPullRefresher and the adapter setup below, which use
        // mRefreshLayout and recycleview.
        initView();
        ImmersionBar.with(this).transparentStatusBar()//透明状态栏
                .transparentNavigationBar()
                .fullScreen(true)
                .statusBarDarkFont(true)//修改状态栏字色为黑色
                .init();
        // Set before setPullRefresher, which passes context to the header and footer constructors.
        context = Activity_PointFlowPage.this;
        token = getIntent().getStringExtra("token");

        setPullRefresher();
        tvTitle.setText("获取记录");

        recycleview.setLayoutManager(new LinearLayoutManager(context));
        rlv_pointFlowPageList = new Rlv_PointFlowPageList();
        recycleview.setAdapter(rlv_pointFlowPageList);

        // The first page is fetched directly, since page already starts at 1 and no refresh
        // gesture is needed for the first load.
        getPointFlowPage(1);

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The page parameter shadows the page field: the request uses the parameter, while the success
     * and error callbacks read the field through Activity_PointFlowPage.this.
     */
    private void getPointFlowPage(final int page) {
        Map<String, Object> map = new HashMap<>();
        // This map is only logged; the request takes its "current" value from the params call
        // below.
        map.put("current", page);
        LogUili.getInstance().e(map.toString());
        // The tag ties the request to this activity so OkGo can cancel it by that tag, and the
        // page number is sent as the "current" query parameter.
        OkGo.<String>get("https://api.example/p/user/record/getPointFlowPage")     // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostKey")       // 设置当前请求的缓存key
                .params("current", page)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only HTTP 200 is handled; any other code reaching onSuccess leaves the
                        // list and the empty-state text unchanged.
                        if (response.code() == 200) {
                            PointFlowPageList info = JSONObject.parseObject(response.body(), PointFlowPageList.class);
                            List<PointFlowPageList.RecordsBean> drawObjects = info.getRecords();
                            LogUili.getInstance().e(new Gson().toJson(info));

                            // The empty-state text is shown only for an empty first page; an empty
                            // later page leaves the rows already loaded in place.
                            if (Activity_PointFlowPage.this.page == 1) {
                                if (drawObjects == null || drawObjects.size() == 0) {
                                    tvno.setVisibility(View.VISIBLE);
                                }
                            }

                            if (drawObjects != null && drawObjects.size() > 0) {
                                rlv_pointFlowPageList.setData(drawObjects);
                                // Visibility follows the adapter's whole data after setData, not
                                // only the records in this batch.
                                if (rlv_pointFlowPageList.getData().size() > 0) {
                                    recycleview.setVisibility(View.VISIBLE);
                                    tvno.setVisibility(View.GONE);
                                } else {
                                    recycleview.setVisibility(View.GONE);
                                    tvno.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request is logged, and a failed load-more steps page back.
                        LogUili.getInstance().e(response.getException().toString());
                        // Example: the field is 3 when the request for page 3 fails, so it drops
                        // to 2 and the next load-more asks for page 3 again. If a refresh reset
                        // the field to 1 while page 3 was in flight, the two values differ and the
                        // field stays 1.
                        if (page > 1 && Activity_PointFlowPage.this.page == page) {
                            Activity_PointFlowPage.this.page--;
                        }
                    }
                });
    }

    /**
     * Both handlers wait 1000 ms on the layout's view before fetching, and end the refresh or
     * load-more animation right after sending the request rather than when the response arrives.
     */
    private void setPullRefresher() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is raised before the fetch so the request asks for the next
                        // page; onError lowers it again if that request fails.
                        page++;
                        getPointFlowPage(page);
                        refreshlayout.finishLoadmore();
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rows from earlier pages are dropped before page 1 is fetched again, so
                        // the list restarts from the first page.
                        if (rlv_pointFlowPageList != null) {
                            rlv_pointFlowPageList.clearData();
                        }
                        page = 1;
                        getPointFlowPage(1);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }
        });

    }

    /**
     * Binds every view field from activity_pointflowpage; the casts require the layout to declare
     * these ids with matching view types.
     */
    private void initView() {

        tv_back = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tv_right = (TextView) findViewById(R.id.tv_right);
        textSpacerNoTitles = (LinearLayout) findViewById(R.id.textSpacerNoTitles);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        tvno = (TextView) findViewById(R.id.tvno);
    }
}
