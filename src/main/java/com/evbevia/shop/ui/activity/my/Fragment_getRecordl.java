/*
 * Shows records from the getRrecordPage endpoint as a paged list with pull-to-refresh and
 * load-more. init attaches an adapter to the RecyclerView, requests page 1 and then wires the
 * refresh listeners. Each request sends the page number as "current" together with the app token.
 * The request runs on an IO thread and its result or error is handled on the main thread. The page
 * field is shared state: load-more raises it before requesting, refresh resets it to 1, and any
 * failure above page 1 lowers it. The tvno view replaces the list when the first page comes back
 * empty.
 */
package com.evbevia.shop.ui.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.evbevia.shop.base.BaseFragment;
import com.evbevia.shop.bean.RrecordPage;
import com.evbevia.shop.ui.adapter.Rlv_getRecordlList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 投注记录list详情账户流水记录
 */

public class Fragment_getRecordl extends BaseFragment {
    private Context context;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Rlv_getRecordlList rlv_getRecordlList;
    private String bettingCode;
    /**
     * Number of the last page requested, starting at 1; the refresh listeners change it and
     * _onError can lower it.
     */
    private int page = 1;
    @BindView(R.id.tvno)
    TextView tvno;

    @Override
    protected int getLayout() {
        return R.layout.fragment_discounts;
    }

    /**
     * The code travels in the Bundle under "bettingCode", which init reads back; a fragment
     * created without these arguments gets null from getArguments() and init fails there.
     */
    public static Fragment_getRecordl newInstance(String code) {
        Fragment_getRecordl fragment_discounts = new Fragment_getRecordl();
        Bundle bundle = new Bundle();
        bundle.putString("bettingCode", code);
        fragment_discounts.setArguments(bundle);
        return fragment_discounts;
    }

    @Override
    protected void init(View view) {
        context = getContext();
        bettingCode = getArguments().getString("bettingCode");
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        rlv_getRecordlList = new Rlv_getRecordlList();
        recycleview.setAdapter(rlv_getRecordlList);
        // The first page is requested before the listeners are set. The response is handled later
        // on the main thread, after init has returned, so this order does not change how it is
        // processed.
        getWithdrawPage(1);
        setPullRefresher();
    }

    /**
     * The parameter is the page being fetched and hides the field, so the callbacks reach the
     * field through Fragment_getRecordl.this.page.
     */
    private void getWithdrawPage(int page) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("current", page);
        LogUili.getInstance().e(map.toString());
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getRrecordPage(DemoApplication.getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse<>(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object result) {
                        dismissWaitingDialog();
                        RrecordPage bean = JSONObject.parseObject(result.toString(), RrecordPage.class);
                        List<RrecordPage.RecordsBean> list = bean.getRecords();
                        String cip = new Gson().toJson(bean);
                        LogUili.getInstance().e(cip);
                        // An empty first page shows the placeholder, while an empty later page
                        // changes nothing, so rows already on screen stay visible.
                        if (Fragment_getRecordl.this.page == 1 && (list == null || list.size() == 0)) {
                            tvno.setVisibility(View.VISIBLE);
                        }
                        if (list != null && list.size() > 0) {
                            rlv_getRecordlList.setData(list);
                            // Visibility follows the adapter's own list after setData; for
                            // example, 3 records show the list and hide the placeholder.
                            if (rlv_getRecordlList.getData().size() > 0) {
                                recycleview.setVisibility(View.VISIBLE);
                                tvno.setVisibility(View.GONE);
                            } else {
                                recycleview.setVisibility(View.GONE);
                                tvno.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void _onError(Object error) {
                        dismissWaitingDialog();
                        // Any failure while the field is above 1 lowers it by one, whichever
                        // request failed. For example, if load-more to page 2 fails, page drops
                        // back to 1 and the next load-more asks for page 2 again.
                        if (Fragment_getRecordl.this.page > 1) {
                            Fragment_getRecordl.this.page--;
                        }
                        MyToast.showToast(error.toString());
                        LogUili.getInstance().d(error.toString());
                    }
                }));
    }



    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The work runs 1000 ms later on the layout's view. finishLoadmore is called as
                // soon as the request is issued, not when its response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getWithdrawPage(page);
                        refreshlayout.finishLoadmore();
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rows are cleared before page 1 is requested, so a refresh starts from an
                        // empty list.
                        if (rlv_getRecordlList != null) {
                            rlv_getRecordlList.clearData();
                        }
                        // Load-more continues from this field, so after a refresh the next
                        // load-more requests page 2.
                        page = 1;
                        getWithdrawPage(1);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }
        });

    }
}
