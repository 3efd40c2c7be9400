/*
 * Shows products for one tag in a two-column grid. The tag id and the screen title come from the
 * "id" and "title" intent extras. prodListByTagId sends the tag id, a page size of 10 and the page
 * number through UnifiedCall. The response is parsed with fastjson into ProdListByTagId, and its
 * records list is handed to the adapter. Pull-to-refresh and load-more share the page field in the
 * same way as the history list: load-more advances it before requesting, refresh resets it to 1,
 * and a failed request moves it back.
 */
package com.evbevia.shop.ui.activity.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.evbevia.shop.R;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.ui.adapter.Rlv_HomeRecommendList;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.http.UnifiedCall;

import java.util.HashMap;
import java.util.List;

public class Activity_HomeRecommend extends BaseActivity {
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

    private Rlv_HomeRecommendList rlv_homeRecommendList;
    private Context context;
    /**
     * Last page requested. It rises on load-more, returns to 1 on refresh and drops back by one
     * after a failed request.
     */
    private int page = 1;

    /**
     * Read from the "id" extra and sent as tagId on every request; it is null if the extra is
     * absent.
     */
    private String id;
    UnifiedCall unifiedCall = new UnifiedCall();
    @Override
    protected int getLayout() {
        return R.layout.activity_homerecommend;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        context = this;
        id = getIntent().getStringExtra("id");
        tvTitle.setText(getIntent().getStringExtra("title"));
        setPullRefresher();

        // Two columns scrolling vertically, with no reversed layout.
        rlv.setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));
        rlv_homeRecommendList = new Rlv_HomeRecommendList();
        rlv.setAdapter(rlv_homeRecommendList);

        prodListByTagId(1);
    }

    public void prodListByTagId(int page){
        HashMap<String, Object> map = new HashMap<>();
        map.put("tagId", id);
        // The page size is fixed at 10, and the page number is sent under the key "current".
        map.put("size", 10);
        map.put("current", page);
        showWaitingDialog("数据加载中...",false);
        unifiedCall.prodListByTagId(map, new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                dismissWaitingDialog();
                // The response text is parsed into ProdListByTagId; its records list may be null,
                // which the checks below guard against.
                ProdListByTagId prodListByTagId = JSONObject.parseObject(result.toString(), ProdListByTagId.class);
                List<ProdListByTagId.RecordsBean> recommendList = prodListByTagId.getRecords();

                // The empty-state text appears only when the first page has no records; an empty
                // later page leaves the grid as it is.
                if (page ==1 && recommendList != null && recommendList.size()==0){
                    tvno.setVisibility(View.VISIBLE);
                }
                if (recommendList != null){
                    if (recommendList.size()>0){
                        // Only a non-empty page is handed to the adapter, and the visibility
                        // choice then depends on everything the adapter holds.
                        rlv_homeRecommendList.setData(recommendList);
                        if (rlv_homeRecommendList.getData().size()>0){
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
                // Rolls back only if the field still equals the failed page. For example, if
                // load-more set page to 4 and page 4 fails, page returns to 3; a refresh made in
                // the meantime leaves page at 1.
                if (page > 1 && Activity_HomeRecommend.this.page == page) {
                    Activity_HomeRecommend.this.page--;
                }
                MyToast.showToast(error.toString());
                dismissWaitingDialog();
            }
        });
    }

    private void setPullRefresher() {
        //设置下拉刷新的样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));//设置上拉加载时的样式
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The request starts after a 1000 ms delay, and the footer is finished as soon as
                // the request is sent, not when its response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number advances before the response comes back and is
                        // rolled back if that request fails.
                        page = page + 1;
                        prodListByTagId(page);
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
                        if (rlv_homeRecommendList != null) {
                            // Clearing first means the page-1 response fills an empty adapter.
                            rlv_homeRecommendList.clearData();
                        }
                        page =1;
                        prodListByTagId(1);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();

                    }
                }, 1000);
            }
        });
    }

}
