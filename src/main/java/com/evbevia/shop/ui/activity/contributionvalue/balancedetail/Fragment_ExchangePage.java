/*
 * Lists exchange records page by page with pull-to-refresh and load-more. init() sets up the list
 * and adapter, requests page 1, then installs the refresh listener. Each request sends the page
 * number as "current" with the app token, runs on an IO thread and delivers on the main thread,
 * where success parses the body into ExchangePage and passes its records to the adapter. The page
 * field is shared by the listener and the callbacks: load-more increments it, refresh resets it to
 * 1, and a failed request decrements it.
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
import com.evbevia.shop.bean.ExchangePage;
import com.evbevia.shop.ui.adapter.Rlv_ExchangePageList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_ExchangePage extends BaseFragment {
  @BindView(R.id.recycleview)
  RecyclerView recycleview;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tvno)
  TextView tvno;
  private Context context;
  private String bettingCode;
  private Rlv_ExchangePageList rlv_getRecordlList;
  /**
   * Last page requested; starts at 1 and stays at 1 or above, since the error handler only
   * decrements it from values above 1.
   */
  private int page = 1;

  /**
   * Stores config under the "bettingCode" argument key, which init() reads back; a fragment made
   * without arguments would make getArguments() return null there.
   */
  public static Fragment_ExchangePage newInstance(String config) {
    Fragment_ExchangePage landFragment = new Fragment_ExchangePage();
    Bundle args = new Bundle();
    args.putString("bettingCode", config);
    landFragment.setArguments(args);
    return landFragment;
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_discounts;
  }


  @Override
  protected void init(View view) {
    context = getContext();
    bettingCode = getArguments().getString("bettingCode");
    recycleview.setLayoutManager(new LinearLayoutManager(context));
    rlv_getRecordlList = new Rlv_ExchangePageList();
    recycleview.setAdapter(rlv_getRecordlList);
    getExchangePage(1);
    setPullRefresher();
  }

  /**
   * The page parameter shadows the field: the request uses the parameter, while the callbacks
   * compare it with the field's value when the response arrives.
   */
  private void getExchangePage(final int page) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("current", page);
    LogUili.getInstance().e(map.toString());
    RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getExchangePage(DemoApplication.getToken(), map).
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(new HttpResultResponse(new ResponseInterface() {
          @Override
          public void _onSuccess(Object object) {
            dismissWaitingDialog();
            // Parsed with fastjson; the Gson call below only turns the result back into JSON for
            // logging.
            ExchangePage exchangePage = JSONObject.parseObject(object.toString(), ExchangePage.class);
            List<ExchangePage.RecordsBean> data = exchangePage.getRecords();
            LogUili.getInstance().e(new Gson().toJson(exchangePage));
            // The empty-state text appears only for an empty first page; an empty later page
            // leaves the views as they were.
            if (Fragment_ExchangePage.this.page == 1 && (data == null || data.size() == 0)) {
              tvno.setVisibility(View.VISIBLE);
            }
            if (data != null && data.size() > 0) {
              rlv_getRecordlList.setData(data);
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
            // Example: the field is 3 after a load-more and request 3 fails, so it goes back to 2;
            // if a refresh reset the field to 1 before the failure arrived, the values differ and
            // nothing changes.
            if (page > 1 && Fragment_ExchangePage.this.page == page) {
              Fragment_ExchangePage.this.page--;
            }
            MyToast.showToast(object.toString());
            LogUili.getInstance().d(object.toString());
          }
        }));
  }

  private void setPullRefresher() {
    refreshLayout.setRefreshHeader(new ClassicsHeader(context));
    refreshLayout.setRefreshFooter(new ClassicsFooter(context));
    //刷新事件
    refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        // The one-second delay comes before the request, and finishLoadmore() runs right after the
        // request is sent, not when it returns.
        refreshlayout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            // page is rolled back on error, so the next load-more asks for this page again.
            page++;
            getExchangePage(page);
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
            // Clearing the adapter drops the old records; the page-1 reply refills it only when
            // records come back.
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
