/*
 * Shows a paged list of notices in a RecyclerView with pull-to-refresh and load-more. init binds
 * the views, installs the adapter, wires the refresh layout and requests page 1. noticeList asks
 * the server for one page (10 rows, type 1) on the IO thread and handles the reply on the main
 * thread: it passes the records to the adapter and switches between the list and the empty text.
 * The page field is shared state: refresh resets it to 1 and clears the adapter, load-more
 * increments it, and a failed load-more decrements it.
 */
package com.evbevia.shop.ui.activity.home;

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
import com.evbevia.shop.bean.NoticeListBean;
import com.evbevia.shop.ui.adapter.Rlv_HomeNoticeList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_Announcement extends BaseActivity {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.tvno)
    TextView tvno;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;
    private Context context;
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    /**
     * One-based page counter sent as "current"; it always names the page most recently requested.
     */
    private int page = 1;
    private Rlv_HomeNoticeList rlv_homeNoticeList;

    @Override
    protected void init() {
        // Must run before any bound view field is used, since those fields stay null until the
        // binding fills them.
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("公告");
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv_homeNoticeList = new Rlv_HomeNoticeList();
        rlv.setAdapter(rlv_homeNoticeList);
        setPullRefresher();
        noticeList(page);
    }

    /**
     * The parameter shadows the page field; the callbacks below compare the two to tell whether
     * the field has moved since this request was sent.
     */
    private void noticeList(final int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", 10);
        map.put("current", page);
        map.put("type", 1);
        // The request runs on the IO scheduler and the callbacks run on the main thread, so they
        // may touch views directly.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().noticeList(DemoApplication.getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        NoticeListBean res = JSONObject.parseObject(data.toString(), NoticeListBean.class);
                        List<NoticeListBean.RecordsBean> records = res.getRecords();
                        // The empty text is shown only for an empty first page; an empty later
                        // page leaves the current rows and visibility unchanged.
                        if (Activity_Announcement.this.page == 1&&(records == null || records.size()==0)) {
                            tvno.setVisibility(View.VISIBLE);
                        }
                        if (records != null && records.size() > 0) {
                            rlv_homeNoticeList.setData(records);
                            // This checks the adapter's total after setData, not the size of this
                            // one reply.
                            if (rlv_homeNoticeList.getData().size()>0){
                                rlv.setVisibility(View.VISIBLE);
                                tvno.setVisibility(View.GONE);
                            }else{
                                rlv.setVisibility(View.GONE);
                                tvno.setVisibility(View.VISIBLE);
                            }
                        }
                        LogUili.getInstance().d(data.toString());
                    }

                    @Override
                    public void _onError(Object data) {
                        // Errors toast and log. The shown rows are left as they are; a failed
                        // load-more steps the page counter back so the same page is asked again.
                        if (page > 1 && Activity_Announcement.this.page == page) {
                            Activity_Announcement.this.page--;
                        }
                        MyToast.showToast(data.toString());
                        LogUili.getInstance().d(data.toString());
                    }
                }));
    }
    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // After a 1000 ms delay the next page is requested. finishLoadmore runs as soon as
                // the request is issued, so the footer stops before the data arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        noticeList(page);
                        refreshlayout.finishLoadmore();
                        refreshlayout.resetNoMoreData();
                    }
                },  1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rlv_homeNoticeList != null) {
                            // Clearing before page 1 is fetched drops rows from earlier pages, so
                            // the refreshed list starts from an empty adapter.
                            rlv_homeNoticeList.clearData();
                        }
                        page = 1;
                        noticeList(page);
                        refreshlayout.finishRefresh();
                        // Re-enables load-more after a refresh, in case the footer was marked as
                        // having no more data.
                        refreshlayout.resetNoMoreData();
                    }
                },  1000);
            }
        });
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_announcement;
    }
}
