/*
 * Shows a three-level category browser: a list of top-level categories, a four-column grid of
 * subcategories, and a paged product list with pull-to-refresh and load-more. onResume decides
 * when to build the adapters: it rebuilds them from a pending DataBean held in TypeMapUtlis and
 * then clears it, or builds them once with no preselection. Adapterini creates the adapters and
 * wires clicks, then categoryInfo fetches the categories and starts prodSort and pageProd. Clicks,
 * refresh and load-more share CategoryId and page, and prodRequest lets pageProd drop responses
 * from superseded first-page requests.
 */
package com.evbevia.shop.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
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
import com.evbevia.shop.base.BaseFragment;
import com.evbevia.shop.bean.CategoryInfo;
import com.evbevia.shop.bean.PageProd;
import com.evbevia.shop.bean.ProdSort;
import com.evbevia.shop.bean.canvasbean.DataBean;
import com.evbevia.shop.ui.activity.Activity_Search;
import com.evbevia.shop.ui.adapter.Rlv_CategoryInfoList;
import com.evbevia.shop.ui.adapter.Rlv_PageProdList;
import com.evbevia.shop.ui.adapter.Rlv_ProdSortList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabClassify_Fragment extends BaseFragment {

    /**
     * Set in init before setPullRefresher, which needs it to build the refresh header and footer.
     */
    private Context context;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.rlv2)
    RecyclerView rlv2;
    @BindView(R.id.rlv3)
    RecyclerView rlv3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvno)
    TextView tvno;
    private Rlv_CategoryInfoList rlv_categoryInfoList;
    private Rlv_ProdSortList rlv_prodSortList;
    private Rlv_PageProdList rlv_pageProdList;
    /**
     * Set to 1 after the first load, so later resumes with no pending dataBean keep the
     * adapters they have.
     */
    int loadedOnce = 0;
    /**
     * 1-based product page: load-more raises it, a category change or refresh resets it to 1, and
     * a failed later page lowers it again.
     */
    int page = 1;
    /**
     * Category whose products are on screen; refresh and load-more both request pages of this id,
     * and it is 0 until categoryInfo or a click sets it.
     */
    private int CategoryId;
    /**
     * Generation counter: each first-page pageProd raises it, and later pages reuse the current
     * value. For example, page 2 is sent under generation 3; if the user taps another category
     * first (generation 4), the page-2 response no longer matches and is dropped.
     */
    private int prodRequest;

    public static Fragment newInstance() {
        return new TabClassify_Fragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.tabtwofragment;
    }

    @Override
    protected void init(View view) {
        context = getContext();
        setPullRefresher();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A shared static hand-off read on every resume; it is nulled after use, so a given
        // DataBean drives a rebuild only once.
        DataBean dataBean = TypeMapUtlis.dataBean;
        if (dataBean == null || "".equals(dataBean)) {
            if (loadedOnce == 0) {
                loadedOnce = 1;
                // Zero ids mean no preselection, so categoryInfo falls back to the first category
                // it receives.
                Adapterini(0,0);
            }
        } else {
            // The bean's parent id is what Adapterini and categoryInfo take as productId.
            int productId = dataBean.getParentId();
            int categoryId = dataBean.getCategoryId();

            LogUili.getInstance().e("productId" + productId);
            LogUili.getInstance().e("productId" + categoryId);

            loadedOnce = 1;
            // A pending bean always forces a rebuild, even after the first load, so the view jumps
            // to the handed-over category.
            Adapterini(productId, categoryId);
            TypeMapUtlis.dataBean = null;
        }
    }

    /**
     * Replaces all three adapters on each call, which drops any products and subcategories already
     * shown. The adapters must exist before categoryInfo runs, because its callback writes to
     * rlv_pageProdList and rlv_prodSortList.
     */
    private void Adapterini(int productId, int categoryId) {
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv_categoryInfoList = new Rlv_CategoryInfoList();
        rlv.setAdapter(rlv_categoryInfoList);
        rlv_categoryInfoList.setOnItemClickListener(new Rlv_CategoryInfoList.OnItemClickListener() {
            @Override
            public void click(View view, int position, List<CategoryInfo> datalist) {
                // A category click resets paging and reloads the subcategory grid. It also empties
                // the products before requesting page 1 of the new category.
                page = 1;
                CategoryId = datalist.get(position).getCategoryId();
                prodSort(datalist.get(position).getCategoryId());
                rlv_pageProdList.clearData();
                pageProd(datalist.get(position).getCategoryId(), 1);
            }
        });

        GridLayoutManager manager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        rlv2.setLayoutManager(manager);
        rlv_prodSortList = new Rlv_ProdSortList(categoryId);
        rlv2.setAdapter(rlv_prodSortList);
        rlv_prodSortList.setOnItemClickListener(new Rlv_ProdSortList.OnItemClickListener() {
            @Override
            public void click(View view, int position, List<ProdSort> datalist) {
                // A subcategory click changes only the product list and CategoryId; the grid keeps
                // its current entries.
                page = 1;
                CategoryId = datalist.get(position).getCategoryId();
                rlv_pageProdList.clearData();
                pageProd(datalist.get(position).getCategoryId(), 1);
            }
        });

        rlv3.setLayoutManager(new LinearLayoutManager(context));
        rlv_pageProdList = new Rlv_PageProdList();
        rlv3.setAdapter(rlv_pageProdList);

        categoryInfo(productId, categoryId);
    }


    /**
     * Always asks for the categories with parent "0"; the arguments only choose what is selected
     * and loaded. If productId is non-zero, the grid shows productId's subcategories and the
     * products come from categoryId. If only categoryId is set, both come from it, and if both are
     * 0 both come from the first category. Example: parent 5 and category 12 give grid 5, products
     * 12, CategoryId 12.
     */
    public void categoryInfo(int productId, int categoryId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parentId", "0");
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().categoryInfo(DemoApplication.getToken(), hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        List<CategoryInfo> testList = new ArrayList<>();
                        Gson gson = new Gson();
                        // The response is parsed as a JSON array of CategoryInfo; an empty or null
                        // list leaves every view and field as it was.
                        List<CategoryInfo> list = gson.fromJson(data.toString(), new TypeToken<List<CategoryInfo>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            page = 1;
                            // The chosen category, else the first one: the one refresh and
                            // load-more page and the list highlights.
                            CategoryId = categoryId != 0 ? categoryId : list.get(0).getCategoryId();
                            rlv_pageProdList.clearData();
                            if (productId != 0) {
                                prodSort(productId);
                                pageProd(categoryId, 1);
                            } else {
                                if (categoryId!=0) {
                                    pageProd(categoryId, 1);
                                    prodSort(categoryId);
                                } else  {
                                    pageProd(CategoryId, 1);
                                    prodSort(CategoryId);
                                }
                            }
                            rlv_categoryInfoList.setData(list, productId, CategoryId);
                        }
                        LogUili.getInstance().d(data.toString());
                    }

                    @Override
                    public void _onError(Object error) {
                        // On failure only a toast is shown; page and CategoryId are left as they
                        // were.
                        MyToast.showToast(error.toString());
                    }
                }));
    }

    /**
     * Fetches the subcategories of categoryId for the grid. The grid is emptied before the result
     * is applied and hidden when nothing comes back.
     */
    public void prodSort(int categoryId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("categoryId", categoryId);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().prodSort(DemoApplication.getToken(), hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        List<ProdSort> testList = new ArrayList<>();
                        Gson gson = new Gson();
                        List<ProdSort> list = gson.fromJson(data.toString(), new TypeToken<List<ProdSort>>() {
                        }.getType());
                        rlv_prodSortList.clearData();
                        if (list != null && list.size() > 0) {
                            rlv2.setVisibility(View.VISIBLE);
                            rlv_prodSortList.setData(list);
                        } else {
                            rlv2.setVisibility(View.GONE);
                        }
                        LogUili.getInstance().d(data.toString());
                    }

                    @Override
                    public void _onError(Object error) {
                        MyToast.showToast(error.toString());
                    }
                }));
    }

    /**
     * Requests page current, ten products per page, for categoryId, and adds the records to the
     * product list.
     */
    public void pageProd(int categoryId, int current) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("categoryId", categoryId);
        hashMap.put("size", 10);
        hashMap.put("current", current);
        final int request = current == 1 ? ++prodRequest : prodRequest;
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().pageProd(DemoApplication.getToken(), hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        // Drops a response whose generation was superseded by a newer first-page
                        // request, so an old category's products are not mixed into the new list.
                        if (request != prodRequest) {
                            return;
                        }
                        PageProd prodSort = JSONObject.parseObject(data.toString(), PageProd.class);
                        List<PageProd.RecordsBean> recordsBeans = prodSort.getRecords();
                        // An empty first page shows the tvno text. An empty later page changes
                        // nothing, so the list already shown stays.
                        if (current == 1 && (recordsBeans == null || recordsBeans.size() == 0)) {
                            tvno.setVisibility(View.VISIBLE);
                        }
                        if (recordsBeans != null && recordsBeans.size() > 0) {
                            rlv_pageProdList.setData(recordsBeans);
                            if (rlv_pageProdList.getData().size() > 0) {
                                rlv3.setVisibility(View.VISIBLE);
                                tvno.setVisibility(View.GONE);
                            } else {
                                rlv3.setVisibility(View.GONE);
                                tvno.setVisibility(View.VISIBLE);
                            }
                        }
                        LogUili.getInstance().d(data.toString());
                    }

                    @Override
                    public void _onError(Object error) {
                        // Rolls page back only for the latest page of the current generation. For
                        // example, if page 3 fails while page is 3, page becomes 2 and the next
                        // load-more retries page 3.
                        if (request == prodRequest && current == page && current > 1) {
                            page--;
                        }
                        MyToast.showToast(error.toString());
                    }
                }));
    }

    /**
     * Both gestures wait 1000 ms, send the request, and finish the indicator at once, so the
     * spinner stops before the response arrives.
     */
    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // page is raised before the request; pageProd's error path lowers it again
                        // if this page fails.
                        page++;
                        pageProd(CategoryId, page);
                        refreshlayout.finishLoadmore();

                        refreshlayout.resetNoMoreData();//恢复上拉状态
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Refresh can fire before onResume has built the adapters, since init sets
                        // up the listener first.
                        if (rlv_pageProdList != null) {
                            rlv_pageProdList.clearData();
                        }
                        page = 1;
                        // Uses CategoryId as last set, which is 0 if no categories have loaded
                        // yet.
                        pageProd(CategoryId, 1);

                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();//恢复上拉状态
                    }
                }, 1000);
            }
        });
    }


    @OnClick(R.id.search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                startToActivity(Activity_Search.class);
                break;
        }
    }


}
