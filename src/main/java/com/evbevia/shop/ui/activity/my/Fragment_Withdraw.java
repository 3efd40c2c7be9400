/*
 * Shows records from the getWithdrawPage endpoint as a paged list with pull-to-refresh and
 * load-more. init attaches an adapter to the RecyclerView, wires the refresh listeners and
 * requests page 1. Each request sends the page number as "current" together with the app token.
 * The request runs on an IO thread and its result or error is handled on the main thread. The page
 * field is shared state: load-more raises it before requesting, refresh resets it to 1, and a
 * failed load-more rolls it back. The tvno view replaces the list when the first page comes back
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
import com.evbevia.shop.bean.WithdrawPage;
import com.evbevia.shop.ui.adapter.Rlv_obviouswithdrawal;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_Withdraw extends BaseFragment {
    private Context context;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Rlv_obviouswithdrawal rlv_recordList;
    private String bettingCode;
    /**
     * Number of the last page requested, starting at 1; the refresh listeners change it and
     * _onError can roll it back.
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
    public static Fragment_Withdraw newInstance(String code) {
        Fragment_Withdraw fragment_withdraw = new Fragment_Withdraw();
        Bundle bundle = new Bundle();
        bundle.putString("bettingCode", code);
        fragment_withdraw.setArguments(bundle);
        return fragment_withdraw;
    }

    @Override
    protected void init(View view) {
        context = getContext();
        bettingCode = getArguments().getString("bettingCode");
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        rlv_recordList = new Rlv_obviouswithdrawal();
        recycleview.setAdapter(rlv_recordList);
        setPullRefresher();
        getRrecordExpectedPage(1);
    }
    /**
     * The parameter is the page being fetched and hides the field, so the callbacks reach the
     * field through Fragment_Withdraw.this.page and the parameter as plain page.
     */
    private void getRrecordExpectedPage(int page){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("current", page);
        LogUili.getInstance().e(map.toString());
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getWithdrawPage(DemoApplication.getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse<>(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object result) {
                        dismissWaitingDialog();
                        WithdrawPage bean = JSONObject.parseObject(result.toString(), WithdrawPage.class);
                        List<WithdrawPage.RecordsBean> list = bean.getRecords();
                        String cip = new Gson().toJson(bean);
                        LogUili.getInstance().e(cip);
                        // An empty first page shows the placeholder, while an empty later page
                        // changes nothing, so rows already on screen stay visible.
                        if (Fragment_Withdraw.this.page == 1 && (list == null || list.size() == 0)) {
                            tvno.setVisibility(View.VISIBLE);
                        }
                        if (list != null && list.size() > 0) {
                            rlv_recordList.setData(list);
                            // Visibility follows the adapter's own list after setData; for
                            // example, 5 records show the list and hide the placeholder.
                            if (rlv_recordList.getData().size() > 0) {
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
                        // Only a failed page above 1 that still matches the field is undone. If
                        // load-more raised page from 1 to 2 and page 2 fails, page returns to 1
                        // and the next load-more asks for page 2 again.
                        if (page > 1 && Fragment_Withdraw.this.page == page) {
                            Fragment_Withdraw.this.page--;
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
                        getRrecordExpectedPage(page);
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
                        if (rlv_recordList != null) {
                            rlv_recordList.clearData();
                        }
                        // Load-more continues from this field, so after a refresh the next
                        // load-more requests page 2.
                        page = 1;
                        getRrecordExpectedPage(page);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }
        });

    }
}
