/*
 * Shows a paged list of withdrawal balance records, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. init attaches the adapter and loads page 1. The two gesture handlers update
 * the shared page field and then call getWithdrawPageBalance. Each response is parsed with
 * fastjson on the main thread and handed to the adapter, and the list and the empty-state text
 * swap visibility to match. A failed load-more moves page back by one so that the page is retried.
 */
package com.evbevia.shop.ui.activity.contributionvalue.balancedetail;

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
import com.evbevia.shop.bean.WithdrawPageBalance;
import com.evbevia.shop.ui.adapter.Rlv_WithdrawPageBalance;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_WithdrawPage extends BaseFragment {
    /**
     * Set by Fragment_WithdrawPage_ViewBinding; these fields are null until binding and again
     * after unbind.
     */
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Empty-state text, made visible when page 1 returns no records.
     */
    @BindView(R.id.tvno)
    TextView tvno;

    private Context context;

    /**
     * Taken from the arguments under the key that newInstance writes.
     */
    private String bettingCode;
    /**
     * Adapter for the shown rows; refresh empties it and every non-empty response passes its
     * records to setData.
     */
    private Rlv_WithdrawPageBalance rlv_getRecordlList;
    /**
     * Number of the page last requested. It starts at 1, goes up by one on each load-more, goes
     * back down by one when that load-more fails, and refresh sets it back to 1.
     */
    private int page  = 1;

    /**
     * Puts the string in the arguments Bundle under "bettingCode", which survives fragment
     * recreation, so init can read it back.
     */
    public static Fragment_WithdrawPage newInstance(String str) {
        Fragment_WithdrawPage fragment = new Fragment_WithdrawPage();
        Bundle bundle = new Bundle();
        bundle.putString("bettingCode", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        // This is the same layout as the settlement fragment; it must provide recycleview,
        // refreshLayout and tvno for the binding lookups.
        return R.layout.fragment_discounts;
    }

    @Override
    protected void init(View view) {
        context = getContext();
        // Relies on newInstance having set the arguments; otherwise getArguments() is null and
        // this throws.
        bettingCode = getArguments().getString("bettingCode");


        recycleview.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created and attached before the first request, so _onSuccess never finds
        // it missing.
        rlv_getRecordlList = new Rlv_WithdrawPageBalance();
        recycleview.setAdapter(rlv_getRecordlList);
        // Page 1 matches the starting value of page, so the empty-state branch is live for this
        // first load.
        getWithdrawPageBalance(1);

        setPullRefresher();

    }

    /**
     * Fetches page number current; the request body holds only that number. Callers must have
     * updated page first, because the callbacks check against it.
     */
    private void getWithdrawPageBalance(int current){
        HashMap<String, Object> body = new HashMap<>();
        body.put("current",current);
        LogUili.getInstance().e(body.toString());
        // The network call runs on an IO thread and its results are delivered on the main thread,
        // where views may be changed; the token is fetched from DemoApplication each time.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getWithdrawPageBalance(DemoApplication.getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object object) {
                        dismissWaitingDialog();
                        // The result is turned back into text and parsed as WithdrawPageBalance;
                        // fastjson throws on text it cannot parse.
                        WithdrawPageBalance withdrawPageBalance = JSONObject.parseObject(object.toString(), WithdrawPageBalance.class);
                        List<WithdrawPageBalance.RecordsBean> recordsBeans = withdrawPageBalance.getRecords();

                        LogUili.getInstance().e(new Gson().toJson(withdrawPageBalance));
                        // Uses the field page rather than current: an empty first page shows tvno,
                        // while an empty later page changes nothing on screen.
                        if (page == 1 && (recordsBeans == null || recordsBeans.size() == 0)){
                            tvno.setVisibility(View.VISIBLE);
                        }
                        // Empty or null record lists never reach the adapter, so rows already
                        // loaded stay in place.
                        if (recordsBeans != null && recordsBeans.size() > 0) {
                            rlv_getRecordlList.setData(recordsBeans);
                            // The decision uses everything the adapter now holds, not only this
                            // response.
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
                    public void _onError(Object object) {
                        dismissWaitingDialog();
                        // Undoes the increment only if this failed request is still the newest
                        // one. For example, with page at 4, a failed request for 4 sets page to 3,
                        // so the next load-more retries 4. A failure on page 1, or one arriving
                        // after a refresh, leaves page alone.
                        if (current > 1 && current == page) {
                            page--;
                        }
                        // The error text goes to the user as a toast and to the log.
                        MyToast.showToast(object.toString());
                        LogUili.getInstance().d(object.toString());
                    }
                }));
    }

    /**
     * Sets up pull-to-refresh and load-more.
     */
    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Both gestures are handled by one listener, and each handler runs its work after a 1000
        // ms delay posted on the layout's view.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incrementing before the call is what makes current equal page in a
                        // failing callback, which enables the rollback there.
                        page++;
                        getWithdrawPageBalance(page);
                        // The footer is closed right after the request is sent rather than on its
                        // response; resetNoMoreData keeps further load-more pulls allowed.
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
                        if (rlv_getRecordlList!=null){
                            // The existing rows are cleared before page 1 is fetched again.
                            rlv_getRecordlList.clearData();
                        }
                        // Resetting page first means the callbacks for this request treat it as
                        // page 1.
                        page = 1;
                        getWithdrawPageBalance(1);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }
        });
    }

}
