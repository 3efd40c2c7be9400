/*
 * Runs a product search for a term and lists the results, with three tabs that change the sort
 * order. init takes the term from the "name" extra, shows it in the search box and runs the first
 * search. A new keyboard search replaces name, stores the term in history and searches again; a
 * tab click sets sort and searches again with the current name. Each search asks for page 1 with
 * up to 1000 records and replaces whatever the adapter held.
 */
package com.evbevia.shop.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.SearchProdPage;
import com.evbevia.shop.ui.adapter.Rlv_SearchProdList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.db.ConfirmUtils;
import com.evbevia.shop.utils.db.db.bean.HistorySearch;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_SearchProductList extends BaseActivity {


    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;
    @BindView(R.id.tvno)
    TextView tvno;

    private Context context;
    private Rlv_SearchProdList rlv_searchProdList;
    /**
     * Current search term, shared by the keyboard listener and the sort tabs so that a tab re-runs
     * the latest term.
     */
    private String name;
    @BindView(R.id.search)
    EditText search;
    /**
     * Sort mode sent with every request; viewtext sets it to 0, 1 or 2 for tv1, tv2 or tv3.
     */
    int sort=0;

    private TextView.OnEditorActionListener EnterListenter = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                LogUili.getInstance().e("Enter键被按下:" + v.getText().toString());
                // Assigned before searching so later sort-tab clicks use this new term rather than
                // the one from the intent.
                name = v.getText().toString();
                HistorySearch historySearch =new HistorySearch();
                historySearch.setName(name);
                ConfirmUtils.Addsearchdata(historySearch,0);
                searchProdPage(name);
            }
            return false;
        }
    };
    @Override
    protected void init() {
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("搜索");
        // getStringExtra returns null when the extra is absent; the value is used as is for the
        // box and the first search.
        name = getIntent().getStringExtra("name");
        search.setText(name);
        // cursor to the end of the text
        search.setSelection(search.getText().length());

        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv_searchProdList = new Rlv_SearchProdList();
        rlv.setAdapter(rlv_searchProdList);
        searchProdPage(name);

        search.setOnEditorActionListener(EnterListenter);
    }

    public void searchProdPage(String prodName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("prodName", prodName);
        // sort is read at call time, so viewtext must assign it before calling this method.
        params.put("sort", sort);
        params.put("orderBy", 0);
        // A single page of at most 1000 records is requested; there is no load-more, so results
        // past that count are not fetched.
        params.put("size", 1000);
        params.put("current", 1);
        showWaitingDialog("数据加载中...", false);
        LogUili.getInstance().e(params.toString());
        RetrofitHelper.getInstance(DemoApplication.getContext())
                .getServer()
                .searchProdPage(DemoApplication.getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dismissWaitingDialog();
                        SearchProdPage searchProdPage = JSONObject.parseObject(data.toString(), SearchProdPage.class);
                        List<SearchProdPage.RecordsBean> records = searchProdPage.getRecords();
                        // Cleared before the emptiness check so an empty reply does not leave the
                        // previous term's results on screen.
                        rlv_searchProdList.clearData();
                        if (records!=null&&records.size()>0){
                            tvno.setVisibility(View.GONE);
                            rlv.setVisibility(View.VISIBLE);
                            rlv_searchProdList.setData(records);
                        }else {
                            tvno.setVisibility(View.VISIBLE);
                            rlv.setVisibility(View.GONE);
                        }

                        LogUili.getInstance().d(data.toString());
                    }

                    @Override
                    public void _onError(Object error) {
                        dismissWaitingDialog();
                        MyToast.showToast(error.toString());
                        LogUili.getInstance().d(error.toString());

                    }
                }));

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_searchproductlist;
    }

    /**
     * Each tab maps to its index: tv1 to 0, tv2 to 1, tv3 to 2.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                viewtext(0);
                break;
            case R.id.tv2:
                viewtext(1);
                break;
            case R.id.tv3:
                viewtext(2);
                break;
        }
    }

    /**
     * Colours the chosen tab red and the others grey, then stores id as the sort and searches
     * again; e.g. tapping tv3 gives viewtext(2), tv3 red, sort 2, and a new request for name. An
     * id outside 0 to 2 skips the colour change but still sets sort and searches.
     */
    public void viewtext(int id){
        if (id == 0) {
            tv1.setTextColor(getResources().getColor(R.color.red));
            tv2.setTextColor(getResources().getColor(R.color.bar_grey));
            tv3.setTextColor(getResources().getColor(R.color.bar_grey));
        } else if (id == 1) {
            tv1.setTextColor(getResources().getColor(R.color.bar_grey));
            tv2.setTextColor(getResources().getColor(R.color.red));
            tv3.setTextColor(getResources().getColor(R.color.bar_grey));
        } else if (id == 2) {
            tv1.setTextColor(getResources().getColor(R.color.bar_grey));
            tv2.setTextColor(getResources().getColor(R.color.bar_grey));
            tv3.setTextColor(getResources().getColor(R.color.red));
        }
        sort=id;
        searchProdPage(name);
    }
}
