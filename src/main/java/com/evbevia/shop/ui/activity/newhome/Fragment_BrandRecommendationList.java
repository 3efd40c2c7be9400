/*
 * Shows a two-column grid of products for a given bettingCode and detailId, loaded ten at a time
 * with pull-to-refresh and load-more. newInstance stores both values in the fragment arguments.
 * init reads them back, sets up the grid and adapter, wires the refresh layout and requests page
 * 1. homeShopDetailList sends the page request and, on the main thread, hands the records to the
 * adapter and switches between the list and the tvno empty view. The page field is shared by the
 * refresh listener and the error callback: load-more increments it, refresh resets it to 1, and a
 * failed load-more rolls it back.
 */
package com.evbevia.shop.ui.activity.newhome;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.evbevia.shop.base.BaseFragment;
import com.evbevia.shop.bean.HomeShopDetailList;
import com.evbevia.shop.ui.adapter.Rlv_HomeShopDetailList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_BrandRecommendationList extends BaseFragment {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvno)
    TextView tvno;
    private Context context;
    private Rlv_HomeShopDetailList rlv_homeShopDetailList;
    /**
     * Current 1-based page number; it is 1 after init and after every refresh.
     */
    private int page=1;
    private String bettingCode;
    private String detailId;

    /**
     * The values go through the arguments Bundle rather than plain fields so that they are
     * restored when the system recreates the fragment.
     */
    public static Fragment_BrandRecommendationList newInstance(String bettingCode, String detailId) {
        Fragment_BrandRecommendationList fragment_topListNotices;
        Bundle bundle =new Bundle();
        bundle.putString("bettingCode",bettingCode);
        bundle.putString("detailId",detailId);
        fragment_topListNotices=new Fragment_BrandRecommendationList();
        fragment_topListNotices.setArguments(bundle);
        return fragment_topListNotices;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_topnoticelist;
    }

    @Override
    protected void init(View view) {
        context=getContext();
        // getArguments returns null when no arguments were set, so only instances made by
        // newInstance get past this line.
        bettingCode=getArguments().getString("bettingCode");
        detailId=getArguments().getString("detailId");
        // Two spans, vertical and not reversed, so records fill rows of two.
        rlv.setLayoutManager(new GridLayoutManager(context,2,RecyclerView.VERTICAL,false));
        rlv_homeShopDetailList=new Rlv_HomeShopDetailList();
        rlv.setAdapter(rlv_homeShopDetailList);
        setPullRefresher();
        // The first request passes 1 explicitly; page is already 1 at this point.
        homeShopDetailList(1);
    }
    /**
     * 首页商品List
     * @param current
     */
    private void homeShopDetailList(final int current) {
        // Request body: size is fixed at 10 per page, current is the page number, and bettingCode
        // is sent as categoryId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", 10);
        map.put("current",current);
        map.put("detailId",detailId);
        map.put("categoryId",bettingCode);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().homeShopDetailList(DemoApplication.getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        HomeShopDetailList bean = JSONObject.parseObject(data.toString(), HomeShopDetailList.class);
                        List<HomeShopDetailList.RecordsBean> records = bean.getRecords();

                        // Only the first page shows the empty view when nothing comes back; an
                        // empty later page leaves the list as it is.
                        if (page== 1 && (records == null || records.size() == 0)) {
                            tvno.setVisibility(View.VISIBLE);
                        }

                        if (records != null && records.size() > 0) {
                            rlv_homeShopDetailList.setData(records);
                            // Checks the adapter's own data after setData, so visibility follows
                            // what the adapter holds rather than the batch just received.
                            if (rlv_homeShopDetailList.getData().size() > 0) {
                                rlv.setVisibility(View.VISIBLE);
                                tvno.setVisibility(View.GONE);
                            } else {
                                rlv.setVisibility(View.GONE);
                                tvno.setVisibility(View.VISIBLE);
                            }
                        }
                        LogUili.getInstance().d(data.toString());
                    }
                    @Override
                    public void _onError(Object error) {
                        // Rolls back only a failed load-more that still matches page. If page 3
                        // fails while page is 3, page returns to 2. A failure of page 1, or one
                        // that arrives after a refresh has reset page, leaves it alone.
                        if (current > 1 && page == current) {
                            page--;
                        }
                        MyToast.showToast(error.toString());
                        LogUili.getInstance().d(error.toString());
                    }
                }));
    }



    private void setPullRefresher() {//设置下拉刷新
        //设置Header
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The request runs one second after the gesture, and the footer is closed right
                // after the request is sent, not when its response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page advances before the request and steps back if the request fails.
                        page++;
                        homeShopDetailList( page);
                        refreshlayout.finishLoadmore();
                        // resetNoMoreData re-enables loading more in case the layout had been
                        // marked as having no more data.
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }
            /**
             * 下拉刷新
             * @param refreshlayout
             */
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        if (rlv_homeShopDetailList != null) {
                            // Clearing first means the grid starts empty and the response for the
                            // reset page 1 fills it afresh.
                            rlv_homeShopDetailList.clearData();
                        }
                        page=1;
                        homeShopDetailList(page);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                    }
                },1000);
            }
        });
    }

}
