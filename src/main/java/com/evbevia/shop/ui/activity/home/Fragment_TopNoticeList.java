/*
 * Shows one paged list of notices, whose type comes from the "bettingCode" argument, in a
 * RecyclerView inside a SmartRefreshLayout. init reads the type, installs the Rlv_HomeNoticeList
 * adapter and refresh listeners, then loads page 1. noticeList asks for 10 records of that type at
 * a given page and hands non-empty results to the adapter, switching between the list and the
 * empty text tvno. The page field is shared by all the paths that change it. Load-more raises it,
 * refresh resets it to 1, and a failed load rolls it back.
 */
package com.evbevia.shop.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.evbevia.shop.bean.NoticeListBean;
import com.evbevia.shop.ui.adapter.Rlv_HomeNoticeList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 热门资讯列表
 */
public class Fragment_TopNoticeList extends BaseFragment {
    /**
     * Set from getContext in init and used for the layout manager and refresh header/footer.
     */
    private Context context;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tvno)
    TextView tvno;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //分页查询
    private int page =1;
    //类型：1 公告，2 资讯
    private String bettingCode;
    /**
     * Single adapter for the whole fragment; refresh clears it instead of replacing it.
     */
    private Rlv_HomeNoticeList rlv_homeNoticeList;
    @Override
    protected int getLayout() {
        return R.layout.fragment_topnoticelist;
    }
    /**
     * Stores the type in the arguments bundle, which Android restores when it re-creates the
     * fragment.
     */
    public static Fragment_TopNoticeList newInstance(String bettingCode) {
        Fragment_TopNoticeList fragment = new Fragment_TopNoticeList();
        Bundle bundle = new Bundle();
        bundle.putString("bettingCode", bettingCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(View view) {
        context = getContext();
        // getArguments() is null unless the fragment was built with arguments, as newInstance
        // does, so direct construction throws here.
        bettingCode = getArguments().getString("bettingCode");
        getArguments().getInt("serve");
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv_homeNoticeList = new Rlv_HomeNoticeList();
        rlv.setAdapter(rlv_homeNoticeList);
        setPullRefresher(); // 下拉刷新
        // The page field already starts at 1, so this first load and the field agree.
        noticeList(1);
    }

    //热门资讯列表
    private void noticeList(int current){
        HashMap<String,Object> param = new HashMap<>();
        // Fixed page size of 10 records per request.
        param.put("size",10);
        param.put("current",current);
        param.put("type",bettingCode);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().noticeList(DemoApplication.getToken(),param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        NoticeListBean noticeListBean = JSONObject.parseObject(o.toString(), NoticeListBean.class);
                        List<NoticeListBean.RecordsBean> records = noticeListBean.getRecords();
                        // The empty text appears only when page 1 has no records; an empty later
                        // page leaves the screen as it is.
                        if (page == 1 && (records == null || records.size() == 0)) {
                            tvno.setVisibility(View.VISIBLE);
                        }

                        if(records!=null && records.size()>0 ){
                            // Only non-empty pages reach setData; the check on getData() that
                            // follows decides whether the list or tvno is shown.
                            rlv_homeNoticeList.setData(records);
                            if(rlv_homeNoticeList.getData().size() > 0){
                                rlv.setVisibility(View.VISIBLE);
                                tvno.setVisibility(View.GONE);
                            }else{
                                rlv.setVisibility(View.GONE);
                                tvno.setVisibility(View.VISIBLE);
                            }
                        }
                        LogUili.getInstance().d(o.toString());
                    }
                    @Override
                    public void _onError(Object msg) {
                        // Rolls back a failed load-more. Example: page 1→2 via load-more, request
                        // 2 fails, current=2 equals page=2, so page becomes 1 and the next
                        // load-more asks for 2 again. If a refresh reset page meanwhile, the
                        // values differ and nothing changes.
                        if (current > 1 && page == current) {
                            page--;
                        }
                        MyToast.showToast(msg.toString());
                        LogUili.getInstance().d(msg.toString());
                    }
                }));
    }
    /**
     * 下拉刷新
     */
    private void setPullRefresher() {
        // Header and footer supply the pull-down and pull-up indicators.
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The request is posted 1000 ms after the gesture.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request so the error callback sees page ==
                        // current and can undo it.
                        page++;
                        noticeList(page); //加载更多
                        // The indicator closes as soon as the request is sent, not when the
                        // response arrives.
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
                        if (rlv_homeNoticeList != null) {
                            // Cleared so reloading page 1 starts from an empty list.
                            rlv_homeNoticeList.clearData();
                        }
                        // Reset so the next load-more requests page 2.
                        page = 1;
                        noticeList(1); //刷新
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);

            }
        });

    }
}
