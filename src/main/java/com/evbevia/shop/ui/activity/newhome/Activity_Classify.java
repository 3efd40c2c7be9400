/*
 * Lists products for one category or tag in a two-column grid with pull-to-refresh and load-more.
 * The intent's "type" picks the source. Type 5 pages by category id through the Retrofit server,
 * types 6 and 7 page by tag id through UnifiedCall, and any other value loads nothing. Both
 * loaders parse the response into PageProd, pass its records to the adapter, and switch between
 * the grid and the empty-state tvno. The page field is the shared paging cursor: load-more
 * advances it, refresh resets it to 1, and a failed load rolls it back.
 */
package com.evbevia.shop.ui.activity.newhome;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.evbevia.shop.bean.PageProd;
import com.evbevia.shop.ui.activity.Activity_Search;
import com.evbevia.shop.ui.adapter.Rlv_ProductClassifyList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.http.UnifiedCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_Classify extends BaseActivity {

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
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvno)
    TextView tvno;
    private Context context;
    /**
     * 1-based number of the most recently requested page, shared by both loaders and the refresh
     * listener.
     */
    private int page = 1;

    private Rlv_ProductClassifyList rlv_productClassifyList;

    private String id;
    /**
     * Source selector from the intent. It defaults to 0 when the extra is missing, and 0 loads
     * nothing.
     */
    private int type;

    UnifiedCall unifiedCall = new UnifiedCall();

    @Override
    protected void init() {

        context = this;
        ButterKnife.bind(this);

        tvTitle.setText(getIntent().getStringExtra("name"));
        setPullRefresher();

        type = getIntent().getIntExtra("type", 0);

        id = getIntent().getStringExtra("id");


        rlv.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));

        rlv_productClassifyList = new Rlv_ProductClassifyList();
        rlv.setAdapter(rlv_productClassifyList);

        // Types 6 and 7 share one loader, and the tag id comes from the same "id" extra that type
        // 5 treats as a category id.
        if (type == 5) {
            pageProd(1);
        }
        else if (type == 6 || type == 7) {
            prodListByTagId(1);
        }


    }

    public void pageProd(int current) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", id);
        params.put("size", 10);
        params.put("current", current);

        showWaitingDialog("数据加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().pageProd(DemoApplication.getToken(), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResultResponse(new ResponseInterface() {
            @Override
            public void _onSuccess(Object json) {

                dismissWaitingDialog();

                PageProd pageProd = JSONObject.parseObject(json.toString(), PageProd.class);
                List<PageProd.RecordsBean> data = pageProd.getRecords();

                // The empty state is shown only for the first page. An empty later page just means
                // the end of the list and leaves the grid as it is.
                if (current == 1) {
                    if (data == null || data.size() == 0) {
                        tvno.setVisibility(View.VISIBLE);
                    }
                }

                if (data != null && data.size() > 0) {


                    rlv_productClassifyList.setData(data);


                    // Visibility follows the adapter's total rather than this response alone, so
                    // rows from earlier pages keep the grid visible.
                    if (rlv_productClassifyList.getData().size() > 0) {

                        rlv.setVisibility(View.VISIBLE);
                        tvno.setVisibility(View.GONE);

                    } else {

                        rlv.setVisibility(View.GONE);
                        tvno.setVisibility(View.VISIBLE);
                    }


                }


                LogUili.getInstance().d(json.toString());
            }

            @Override
            public void _onError(Object json) {

                dismissWaitingDialog();
                // Load-more's increment is undone only when this response belongs to the latest
                // requested page. For example, if page 3 fails while page is 3, page drops back to
                // 2 and the next pull asks for 3 again. A failed first page or a stale response
                // leaves page unchanged.
                if (current > 1 && current == page) {
                    page--;
                }
                MyToast.showToast(json.toString());

            }
        }));
    }

    /**
     * Same flow as pageProd, but by tag with 12 items per page, going through UnifiedCall instead
     * of the direct server call.
     */
    public void prodListByTagId(int current) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("tagId", id);
        params.put("size", 12);
        params.put("current", current);

        showWaitingDialog("数据加载中...", false);

        unifiedCall.prodListByTagId(params, new ResponseInterface() {
            @Override
            public void _onSuccess(Object json) {
                dismissWaitingDialog();
                PageProd pageProd = JSONObject.parseObject(json.toString(), PageProd.class);
                List<PageProd.RecordsBean> data = pageProd.getRecords();


                if (page == 1) {
                    if (data == null || data.size() == 0) {
                        tvno.setVisibility(View.VISIBLE);
                    }
                }

                if (data != null && data.size() > 0) {

                    // Gives the adapter the tag id as an Integer. Integer.valueOf throws
                    // NumberFormatException if id is not numeric.
                    rlv_productClassifyList.setTagId(Integer.valueOf(id));
                    rlv_productClassifyList.setData(data);


                    if (rlv_productClassifyList.getData().size() > 0) {

                        rlv.setVisibility(View.VISIBLE);
                        tvno.setVisibility(View.GONE);

                    } else {

                        rlv.setVisibility(View.GONE);
                        tvno.setVisibility(View.VISIBLE);
                    }


                }

            }

            @Override
            public void _onError(Object json) {


                if (current > 1 && current == page) {
                    page--;
                }
                LogUili.getInstance().e(json.toString());
                MyToast.showToast(json.toString());
                dismissWaitingDialog();

            }
        });
    }


    private void setPullRefresher() {

        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        //下拉刷新 上拉加载
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Both listener actions run after a 1000 ms delay posted on the layout, then close
                // the indicator right away without waiting for the request. resetNoMoreData keeps
                // load-more available whatever the response.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // page is incremented before the request so the loader and its error
                        // rollback see the same number. For example, 2 becomes 3, the loader
                        // requests page 3, and on failure page returns to 2.
                        page++;

                        if (type == 5) {
                            pageProd(page);
                        } else if (type == 7 || type == 6) {
                            prodListByTagId(page);
                        }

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

                        // Old rows are cleared before page 1 loads, so the refreshed list is not
                        // mixed with earlier pages.
                        if (rlv_productClassifyList != null) {
                            rlv_productClassifyList.clearData();
                        }

                        if (type == 5) {
                            pageProd(1);
                        } else if (type == 7 || type == 6) {
                            prodListByTagId(1);
                        }

                        // Reset so the next load-more asks for page 2.
                        page = 1;
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();//恢复上拉状态
                    }
                }, 1000);



            }
        });

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_classify;
    }

    /**
     * Opens the search screen. The switch has a single case because the binding wires only the
     * search view to this method.
     */
    @OnClick(R.id.search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                startToActivity(Activity_Search.class);
                break;
        }
    }
}
