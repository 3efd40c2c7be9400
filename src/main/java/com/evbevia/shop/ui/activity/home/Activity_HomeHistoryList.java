/*
 * Shows a paged list of history entries fetched from the server. init binds the views, sets the
 * title, installs pull-to-refresh and load-more handling, attaches the adapter, then loads page 1.
 * getHistoryList sends the page number and the app token through Retrofit, runs the request on the
 * io scheduler and delivers the result on the main thread. There the JSON array is parsed into
 * HistoryList items and handed to the adapter. Refresh clears the adapter and resets the shared
 * page field to 1, and load-more advances that field before requesting. A failed request moves the
 * field back one step, so the next load-more asks for the same page again.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.evbevia.shop.bean.HistoryList;
import com.evbevia.shop.ui.adapter.Rlv_HomeHistoryList;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.http.UnifiedCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_HomeHistoryList extends BaseActivity {
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;
    @BindView(R.id.rlv)
    RecyclerView rlv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvno)
    TextView tvno;
    private Rlv_HomeHistoryList rlv_homeHistoryList;
    private Context context;
    /**
     * Last page requested. Load-more raises it before asking, refresh resets it to 1, and a failed
     * request lowers it again.
     */
    private int page = 1;

    private String id;
    UnifiedCall unifiedCall = new UnifiedCall();
    @Override
    protected int getLayout() {
        return R.layout.activity_homehistory;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("新品首发");
        // The refresh header, footer and listener are installed before the first request is made.
        setPullRefresher();

        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv_homeHistoryList = new Rlv_HomeHistoryList();
        rlv.setAdapter(rlv_homeHistoryList);
        getHistoryList(1);
    }

    /**
     * The page parameter hides the field of the same name. The callbacks below compare the two to
     * tell whether this response still matches the current paging position.
     */
    public void getHistoryList(int page){
        HashMap<String, Object> map = new HashMap<>();
        // One blocking dialog is shown per request, and both the success and the error callback
        // dismiss it.
        showWaitingDialog("数据加载中...",false);
         map.put("page", page);
        RetrofitHelper.getInstance(DemoApplication.getContext())
                .getServer()
                .getHistoryList(DemoApplication.getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object result) {
                        dismissWaitingDialog();


                        List<HistoryList> historyList = new ArrayList<>();
                        // The response is read as a JSON array of HistoryList; the empty ArrayList
                        // on the line above is replaced by the parse result.
                        historyList = new Gson().fromJson(result.toString(), new TypeToken<List<HistoryList>>() {}.getType());
                        // The empty-state text is shown only when the first page comes back empty;
                        // an empty later page leaves the current rows untouched.
                        if (page ==1 && historyList != null && historyList.size()==0){
                            tvno.setVisibility(View.VISIBLE);
                        }
                        if (historyList != null){
                            if (historyList.size()>0){
                                // Only a non-empty page reaches setData. The visibility choice
                                // below then depends on the adapter's whole data list, not on this
                                // page alone.
                                rlv_homeHistoryList.setData(historyList);
                                if (rlv_homeHistoryList.getData().size()>0){
                                    rlv.setVisibility(View.VISIBLE);
                                    tvno.setVisibility(View.GONE);
                                }else {
                                    rlv.setVisibility(View.GONE);
                                    tvno.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void _onError(Object error) {
                        MyToast.showToast(error.toString());
                        dismissWaitingDialog();
                        // Worked example: load-more set page to 3 and request 3 fails, so page
                        // goes back to 2 and the next load-more asks for 3 again. If a refresh has
                        // reset page to 1 in the meantime, the check fails and nothing is changed.
                        if (page > 1 && Activity_HomeHistoryList.this.page == page) {
                            Activity_HomeHistoryList.this.page = page - 1;
                        }
                    }
                }));
    }

    private void setPullRefresher() {
        //设置下拉刷新的样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));//设置上拉加载时的样式
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The request starts 1000 ms after the gesture. finishLoadmore then runs as soon
                // as the request is sent, not when its response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number advances before the response comes back and is
                        // rolled back if that request fails.
                        page = page + 1;
                        getHistoryList(page);
                        refreshlayout.finishLoadmore();
                        // resetNoMoreData re-enables the footer so the user can keep pulling for
                        // further pages.
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rlv_homeHistoryList != null) {
                            // The old rows are cleared before page 1 is requested, so the
                            // refreshed list does not pile on top of the previous one.
                            rlv_homeHistoryList.clearData();
                        }
                        page = 1;
                        getHistoryList(1);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();

                    }
                }, 1000);
            }
        });
    }
}
