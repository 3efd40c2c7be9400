/*
 * Shows paged records from the getOrderPage server call, with pull-to-refresh and load-more.
 * init() attaches a linear layout and adapter, fetches page 1, then registers the refresh
 * listener. Responses arrive on the main thread and are parsed with Gson into OrderPage, whose
 * records go to the adapter. The page field links the three paths: load-more raises it, refresh
 * sets it back to 1, and a failed request lowers it again.
 */
package com.evbevia.shop.ui.activity.contributionvalue.balancedetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.evbevia.shop.bean.OrderPage;
import com.evbevia.shop.ui.adapter.Rlv_OrderPageList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_OrderPage extends BaseFragment {
  @BindView(R.id.recycleview)
  RecyclerView recycleview;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tvno)
  TextView tvno;
  private Context context;
  private String bettingCode;
  private Rlv_OrderPageList rlv_getRecordlList;
  /**
   * Page currently requested; never drops below 1, because rollback happens only from values above
   * 1 and refresh sets it to exactly 1.
   */
  private int page = 1;

  /**
   * The "bettingCode" key written here is the one init() reads, so instances should come from this
   * factory.
   */
  public static Fragment_OrderPage newInstance(String config) {
    Fragment_OrderPage landFragment = new Fragment_OrderPage();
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
    rlv_getRecordlList = new Rlv_OrderPageList();
    recycleview.setAdapter(rlv_getRecordlList);
    getOrderPage(1);
    setPullRefresher();
  }

  /**
   * The request map holds only "current" mapped to this parameter, which hides the field of the
   * same name inside this method.
   */
  private void getOrderPage(final int page) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("current", page);
    LogUili.getInstance().e(map.toString());
    RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getOrderPage(DemoApplication.getToken(), map).
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(new HttpResultResponse(new ResponseInterface() {
          @Override
          public void _onSuccess(Object object) {
            dismissWaitingDialog();
            // getRecords() may return null; both checks below test for null before using the list.
            OrderPage orderPage = new Gson().fromJson(object.toString(), OrderPage.class);
            List<OrderPage.RecordsBean> data = orderPage.getRecords();
            LogUili.getInstance().e(new Gson().toJson(orderPage));
            if (Fragment_OrderPage.this.page == 1 && (data == null || data.size() == 0)) {
              tvno.setVisibility(View.VISIBLE);
            }
            // Once records arrive, visibility follows the adapter's own list: if it is non-empty,
            // the recycler is shown and the empty text hidden.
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
            // Example: load-more moves the field from 1 to 2 and request 2 fails; 2 > 1 and both
            // values are 2, so the field drops to 1. A failure for page 1 never changes it.
            if (page > 1 && Fragment_OrderPage.this.page == page) {
              Fragment_OrderPage.this.page--;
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
        // After a one-second pause the next page is requested and the footer is finished straight
        // away, without waiting for the reply.
        refreshlayout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            // A failed request undoes this increment in the error handler.
            page++;
            getOrderPage(page);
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
            if (rlv_getRecordlList != null) {
              rlv_getRecordlList.clearData();
            }
            // Resetting to 1 before the request makes the success handler treat the reply as a
            // first page, so an empty reply shows the empty text.
            page = 1;
            getOrderPage(1);
            refreshlayout.finishRefresh();
            refreshlayout.resetNoMoreData();
          }
        }, 1000);
      }
    });
  }
}
