/*
 * Shows a server-side list of records one page at a time in a RecyclerView, with an empty-state
 * text when nothing comes back. init binds views, attaches the adapter, requests page 1 and then
 * installs the pull-to-refresh and load-more handlers. Each request sends the page number as
 * "current" with the app token, parses the reply with fastjson and hands the records to the
 * adapter on the main thread. The page field is shared by the handlers and the callbacks: refresh
 * resets it to 1 after clearing the adapter, load-more increments it, and a failed later page
 * rolls it back.
 */
package com.evbevia.shop.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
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
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.PointFlowPageList;
import com.evbevia.shop.ui.adapter.Rlv_PointFlowPageList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_PointFlowPage extends BaseActivity {

    @BindView(R.id.Adaptive)
    TextView mAdaptive;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView mToolbarIcBackNormal;
    @BindView(R.id.tv_back)
    TextView mBackTv;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mRightTv;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout mTextSpacerNoTitles;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvno)
    TextView mTvno;
    private Context context;
    private Rlv_PointFlowPageList rlv_pointFlowPageList;
    /**
     * Page number last requested; starts at 1 to match the first request made from init.
     */
    private int page= 1;
    @Override
    protected void init() {
        context = this;
        ButterKnife.bind(this);
        mTvTitle.setText("获取记录");
        mRecycleview.setLayoutManager(new LinearLayoutManager(context));
        rlv_pointFlowPageList = new Rlv_PointFlowPageList();
        mRecycleview.setAdapter(rlv_pointFlowPageList);

        // Passed as a literal rather than page, but page is already 1 here, so the success
        // callback's first-page check still holds for this reply.
        getPointFlowPage(1);
        setPullRefresher();
    }

    /**
     * The argument i is the page to fetch; the error callback captures it so a failure can be
     * matched against the current page field.
     */
    private void getPointFlowPage(final int i) {
        HashMap<String, Object> params =new HashMap<>();
        params.put("current",i);
        LogUili.getInstance().e(params.toString());
        RetrofitHelper.getInstance(DemoApplication.getContext())
                .getServer()
                .getPointFlowPage(DemoApplication.getToken(),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dismissWaitingDialog();
                        PointFlowPageList pointFlowPageList = JSONObject.parseObject(data.toString(), PointFlowPageList.class);
                        List<PointFlowPageList.RecordsBean> records = pointFlowPageList.getRecords();
                        LogUili.getInstance().e(new Gson().toJson(pointFlowPageList));
                        // The empty text is shown only for an empty first page; an empty later
                        // page, e.g. page 3 with zero records, changes nothing and the list keeps
                        // what it already shows.
                        if (page==1&&(records==null||records.size()==0)){
                            mTvno.setVisibility(View.VISIBLE);
                        }

                        if (records!=null&&records.size()>0){
                            rlv_pointFlowPageList.setData(records);
                            // Visibility follows the adapter's total data after setData, not just
                            // the records in this reply.
                            if (rlv_pointFlowPageList.getData().size()>0){
                                mRecycleview.setVisibility(View.VISIBLE);
                                mTvno.setVisibility(View.GONE);
                            }else {
                                mRecycleview.setVisibility(View.GONE);
                                mTvno.setVisibility(View.VISIBLE);
                            }

                        }

                    }

                    @Override
                    public void _onError(Object error) {
                        dismissWaitingDialog();
                        MyToast.showToast(error.toString());
                        LogUili.getInstance().d(error.toString());
                        // A failed later page is requested again on the next load-more.
                        if (i > 1 && page == i) {
                            // The page == i guard skips the rollback if another request has moved
                            // page on since this one started, and i > 1 keeps a failed refresh at
                            // page 1.
                            page--;
                        }
                    }
                }));
    }
    /**
     * Both handlers wait 1000 ms before acting and call finishRefresh or finishLoadmore right
     * after issuing the request, so the indicator closes before the reply arrives.
     */
    private void setPullRefresher() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rlv_pointFlowPageList!=null){
                            // Clearing first makes page 1 start from an empty adapter instead of
                            // mixing with earlier pages.
                            rlv_pointFlowPageList.clearData();
                        }
                        // Reset before the request so the success callback's page == 1 test
                        // applies to this reply.
                        page=1;
                        getPointFlowPage(1);
                        refreshlayout.finishRefresh();
                        // resetNoMoreData re-enables the footer in case it was marked as having no
                        // more data.
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request so that, if it fails, the error callback
                        // sees page equal to the requested number and steps back; e.g. page 2
                        // failing returns page to 1 and the next load-more asks for 2 again.
                        page++;
                        getPointFlowPage(page);
                        refreshlayout.finishLoadmore();
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pointflowpage;
    }
}
