/*
 * Shows exchange records page by page in a RecyclerView, with pull-to-refresh and load-more. init
 * attaches an adapter and requests page 1. The refresh listener then either clears the adapter and
 * requests page 1 again, or advances page and requests the next page. Each request runs on the io
 * scheduler and reports back on the main thread. There, a non-empty result goes to the adapter,
 * and an empty first page shows tvno. The listener and the response callbacks share the page
 * field, and a failed load-more steps it back.
 */
package com.evbevia.shop.ui.activity.contributionvalue;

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
import com.evbevia.shop.bean.ExchangePage;
import com.evbevia.shop.ui.adapter.Rlv_ContributionConversionRecordlList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_ContributionConversionRecordl extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Context context;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tvno)
    TextView tvno;
    /**
     * Created in init before the first request, so the response callbacks can rely on it.
     */
    private Rlv_ContributionConversionRecordlList rlv_getRecordlList;
    /**
     * Number of the page last requested; starts at 1 and goes back to 1 on refresh.
     */
    private int page = 1;
    private String bettingCode;

    /**
     * Stores bettingCode in the arguments bundle, where init reads it back; a fragment built
     * without this factory has no arguments, and init would fail at getArguments().
     */
    public static Fragment_ContributionConversionRecordl newInstance(String bettingCode) {
        Fragment_ContributionConversionRecordl mainFragment = new Fragment_ContributionConversionRecordl();
        Bundle bundle = new Bundle();
        bundle.putString("bettingCode", bettingCode);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    protected int getLayout() {
        // The three @BindView ids must exist in this layout, because binding looks them up as
        // required views.
        return R.layout.fragment_discounts;
    }

    @Override
    protected void init(View rootView) {
        context = getContext();
        bettingCode = getArguments().getString("bettingCode");
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        rlv_getRecordlList = new Rlv_ContributionConversionRecordlList();
        recycleview.setAdapter(rlv_getRecordlList);
        // Page 1 is requested before the refresh listener is installed; page already holds 1 at
        // this point.
        getExchangePage(1);
        setPullRefresher();
    }

    private void getExchangePage(final int current) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        LogUili.getInstance().e(map.toString());
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .getExchangePage(DemoApplication.getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        dismissWaitingDialog();
                        ExchangePage exchangePage = JSONObject.parseObject(o.toString(), ExchangePage.class);
                        List<ExchangePage.RecordsBean> recordsBeanList = exchangePage.getRecords();
                        LogUili.getInstance().e(new Gson().toJson(exchangePage));
                        // Tests the field page rather than current, so it reflects the page last
                        // requested at the moment the response arrives.
                        if (page == 1 && (recordsBeanList == null || recordsBeanList.size() == 0)) {
                            tvno.setVisibility(View.VISIBLE);
                        }
                        // A null or empty later page changes nothing on screen.
                        if (recordsBeanList != null && recordsBeanList.size() > 0) {
                            rlv_getRecordlList.setData(recordsBeanList);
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
                    public void _onError(Object o) {
                        dismissWaitingDialog();
                        // Only a failed load-more rolls back. If page 3 fails while page is still
                        // 3, page returns to 2, and the next load-more asks for 3 again. A failed
                        // first page leaves page at 1.
                        if (current > 1 && page == current) {
                            page = current - 1;
                        }
                        MyToast.showToast(o.toString());
                        LogUili.getInstance().d(o.toString());
                    }
                }));
    }

    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The request starts one second after the gesture. finishLoadmore runs right after
                // the request is sent, not when the response arrives, and resetNoMoreData keeps
                // load-more available.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page moves forward before the request and steps back if that request
                        // fails.
                        page += 1;
                        getExchangePage(page);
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
                        // Clears existing rows and resets page before page 1 is fetched again, so
                        // a later load-more asks for page 2.
                        if (rlv_getRecordlList != null) {
                            rlv_getRecordlList.clearData();
                        }
                        page = 1;
                        getExchangePage(1);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }
        });
    }
}
