/*
 * Builds the search entry screen: a row of hot terms loaded from the server and a row of locally
 * stored history terms, each shown as a tappable tag. Submitting the keyboard search action or
 * tapping any tag stores the term through ConfirmUtils.Addsearchdata and opens
 * Activity_SearchProductList with the term as the "name" extra. History is read from the database
 * in init and again in onRestart, so terms saved on the results screen appear after returning. The
 * delete icon wipes the whole history table and hides its section.
 */
package com.evbevia.shop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.HotSearch;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.db.ConfirmUtils;
import com.evbevia.shop.utils.db.XUtils;
import com.evbevia.shop.utils.db.db.bean.HistorySearch;
import com.evbevia.shop.utils.db.ex.DbException;
import com.evbevia.shop.view.AutoLinefeedLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_Search extends BaseActivity {

    @BindView(R.id.act_custom_head_view_childlayout)
    AutoLinefeedLayout act_custom_head_view_childlayout;
    @BindView(R.id.act_custom_head_view_childlayout2)
    AutoLinefeedLayout act_custom_head_view_childlayout2;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;
    @BindView(R.id.tvno)
    TextView tvno;
    @BindView(R.id.search)
    EditText search;
    private Context context;
    /**
     * Reacts only to the IME search action; the text is used as typed, so an empty box is also
     * stored and searched. Returning false leaves the event unconsumed.
     */
    private TextView.OnEditorActionListener EnterListenter = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String name = v.getText().toString();
                LogUili.getInstance().e("Enter键被按下:" + name);
                HistorySearch historySearch =new HistorySearch();
                historySearch.setName(name);
                ConfirmUtils.Addsearchdata(historySearch,0);

                // context is set in init before this listener is attached, so it is never read
                // before assignment.
                Intent intent = new Intent(context, Activity_SearchProductList.class);
                intent.putExtra("name",name);
                startActivity(intent);
            }
            return false;
        }
    };

    @Override
    protected void init() {

        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("搜索");
        hotSearch();
        search.setOnEditorActionListener(EnterListenter);
        Queryalldata();


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Queryalldata();
    }

    /**
     * Old tags are removed first so repeated calls rebuild the list instead of appending
     * duplicates; rows come back sorted by the id column. If the query throws, the error is only
     * printed and the history row stays empty.
     */
    public void Queryalldata() {
        if (act_custom_head_view_childlayout2!=null){
            act_custom_head_view_childlayout2.removeAllViews();
        }
        try {
            List<HistorySearch> historySearchList = XUtils.getDb(DemoApplication.daoConfig).selector(HistorySearch.class).orderBy("id").findAll();
            if (historySearchList != null && historySearchList.size() > 0) {
                // ll wraps the history section and is hidden when there are no rows.
                ll.setVisibility(View.VISIBLE);
                for (HistorySearch historySearch : historySearchList) {
                    act_custom_head_view_childlayout2.addView(getCustomHeadChildView(historySearch.getName()));
                }

            } else {
                ll.setVisibility(View.GONE);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void hotSearch() {
        HashMap<String, Object> params = new HashMap<>();
        // Query values are fixed: number, sort and shopId are always 100, 1 and 1.
        params.put("number", 100);
        params.put("sort", 1);
        params.put("shopId", 1);
        showWaitingDialog("数据加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext())
                .getServer()
                .hotSearchByShopId(DemoApplication.getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dismissWaitingDialog();
                        // The empty list is overwritten by Gson's result, which can be null, hence
                        // the null check below.
                        List<HotSearch> hotSearchList = new ArrayList<>();
                        hotSearchList = new Gson().fromJson(data.toString(), new TypeToken<List<HotSearch>>() {
                        }.getType());
                        if (hotSearchList != null && hotSearchList.size() > 0) {
                            tvno.setVisibility(View.GONE);
                            for (HotSearch hotSearch : hotSearchList) {
                                // Hot tags are appended without clearing, which holds because
                                // hotSearch runs only from init.
                                act_custom_head_view_childlayout.addView(getCustomHeadChildView(hotSearch.getTitle()));
                            }
                        } else {
                            tvno.setVisibility(View.VISIBLE);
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

    /**
     * Inflated with no parent, so the tag is attached only when the caller adds it; the click
     * handler captures name and repeats the keyboard search path.
     */
    private View getCustomHeadChildView(final String name) {
        View headchild = LayoutInflater.from(context).inflate(R.layout.rlvitem_hotsearchbyshoplist, null);
        TextView categoryName = headchild.findViewById(R.id.categoryName);
        categoryName.setText(name);
        categoryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistorySearch historySearch =new HistorySearch();
                historySearch.setName(name);
                ConfirmUtils.Addsearchdata(historySearch,0);
                Intent intent = new Intent(context, Activity_SearchProductList.class);
                intent.putExtra("name",name);
                startActivity(intent);
            }
        });
        return headchild;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @OnClick(R.id.delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:

                try {
                    // Deletes every HistorySearch row; the tag views stay in the hidden layout
                    // until Queryalldata next clears them.
                    XUtils.getDb(DemoApplication.daoConfig).delete(HistorySearch.class);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                ll.setVisibility(View.GONE);
                break;
        }
    }
}
