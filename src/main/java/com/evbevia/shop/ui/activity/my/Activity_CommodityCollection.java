/*
 * Shows the user's favourited products in a paged list that can be refreshed, paged further, and
 * switched into an edit mode for removing favourites in bulk. Loading goes through prods, which
 * asks the server for ten records per page and passes non-empty results to the adapter, after
 * which Viewshowconceal syncs the count label and the empty-state text. Selection lives in each
 * record's select flag. selectclick, selsetAllMain and cancel change those flags and keep the
 * select-all icon and label in step, and the select-all click reads that label's text to decide
 * which way to toggle. Confirming collects the selected records, sends their product ids joined by
 * commas to cancelCollection, and on success reloads from page one.
 */
package com.evbevia.shop.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.evbevia.shop.bean.OpenidEventBus;
import com.evbevia.shop.bean.ProdsBean;
import com.evbevia.shop.ui.adapter.Rlv_CommodityCollectionList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_CommodityCollection extends BaseActivity {
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    // 编辑
    @BindView(R.id.compile)
    TextView compile;

    // 商品列表
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tvno)
    TextView tvno;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    // 全选
    @BindView(R.id.ivselect)
    ImageView ivselect;
    @BindView(R.id.checkall)
    TextView checkall;

    // 确定
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    // 共x件商品
    @BindView(R.id.datalength)
    TextView datalength;

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    private Context context;

    /**
     * Running count of selected records: selectclick raises and lowers it, selsetAllMain sets it
     * to the list size, and cancel sets it to zero.
     */
    int num ;
    /**
     * Edit mode flag, 0 for normal and 1 for editing; the compile click toggles it and hands it to
     * the adapter through setSelect.
     */
    int select = 0;
    private Rlv_CommodityCollectionList rlv_invoiceList;
    /**
     * Last page requested from the server. Load-more increments it; refresh, onRestart and a
     * successful removal reset it to 1; a failed request for the current page rolls it back by
     * one.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_commoditycollection;
    }

    @Override
    protected void init() {
        // Binding has to come first because every following step touches bound views such as
        // tvTitle, refreshLayout and rlv.
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("商品收藏");

        setPullRefresher();
        // The adapter must exist before prods(1) runs, since the success callback writes into
        // rlv_invoiceList and Viewshowconceal reads it.
        adapter();

        prods(1);
    }

    /**
     * onRestart 重新回到该页面时重新加载收藏列表
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // The old records are dropped before page 1 is requested again, so the list holds only
        // what the reload brings.
        if(rlv_invoiceList != null){
            rlv_invoiceList.clearData();
        }

        // The records the selection referred to are gone, so the select-all icon and label go back
        // to their unselected state.
        ivselect.setSelected(false);
        checkall.setText("全选");
        page = 1;
        prods(1);
    }

    /**
     * 请求商品数据
     */
    public void prods(int page) {
        // The server pages by "size" and "current", so page n returns records 10(n-1)+1 through
        // 10n, for example 11 to 20 for page 2.
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", 10);
        map.put("current", page);
        showWaitingDialog("数据加载中...", false);
        LogUili.getInstance().e(map.toString());
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .prods(DemoApplication.getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object t) {
                        dismissWaitingDialog();
                        // The response object is turned back into text and parsed with fastjson
                        // into ProdsBean to reach its records.
                        ProdsBean prodsBean = JSONObject.parseObject(t.toString(), ProdsBean.class);
                        List<ProdsBean.RecordsBean> records = prodsBean.getRecords();

                        // An empty first page shows the empty-state text at once; Viewshowconceal
                        // repeats this check against the adapter's whole list.
                        if (page == 1 && records.size() == 0){
                            tvno.setVisibility(View.VISIBLE);
                        }
                        // When a later page adds records, the select-all state is reset, because
                        // an earlier select-all did not cover the records just added.
                        if (page > 1 && records.size() > 0){
                            // 全选
                            checkall.setText("全选");
                            ivselect.setSelected(false);
                        }

                        // Only a non-empty result reaches the adapter, so an empty later page
                        // leaves the list as it was.
                        if (records != null && records.size() > 0) {
                            rlv_invoiceList.setData(records);
                        }
                        Viewshowconceal();
                    }

                    @Override
                    public void _onError(Object error) {
                        dismissWaitingDialog();
                        // The parameter page hides the field, so the field is written through the
                        // outer instance. It is lowered only for a failed page above 1 that the
                        // field still points to. For example, if the field is 3 and page 3 fails,
                        // the field goes back to 2 and the next pull asks for page 3 again. A
                        // newer request that has already moved the field is left alone.
                        if (page > 1 && Activity_CommodityCollection.this.page == page) {
                            Activity_CommodityCollection.this.page--;
                        }
                        MyToast.showToast(error.toString());
                        LogUili.getInstance().d(error.toString());
                    }
                }));
    }
    /***
     * 设置view的显示和隐藏
     */
    public void Viewshowconceal(){

        // 商品数量
        datalength.setText("共" + rlv_invoiceList.getData().size() + "件商品");

        // The list and the empty-state text are shown in turn, based on how many records the
        // adapter now holds.
        if (rlv_invoiceList.getData().size() > 0) {
            rlv.setVisibility(View.VISIBLE);
            tvno.setVisibility(View.GONE);
        } else {
            rlv.setVisibility(View.GONE);
            tvno.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.compile, R.id.tv_confirm,R.id.ivselect, R.id.checkall})
    public void onViewClicked(View view) {
        // All four bound clicks arrive here, and the view id picks the branch.
        switch (view.getId()) {

            case R.id.compile: // 编辑

                List<ProdsBean.RecordsBean> data1 = rlv_invoiceList.getData();
                // Edit mode cannot be entered while the list is empty; a toast is shown instead.
                if (data1 == null ||data1.size() == 0){
                    MyToast.showToast("暂无收藏");
                    return;
                }

                switch (select) {
                    case 0:
                        select = 1;
                        // Entering edit mode gives rl1 weight 1 and rl weight 9 in their
                        // LinearLayout parent and makes rl visible. Leaving it hides rl and sets
                        // rl1's weight back to 0.
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                        rl1.setLayoutParams(params2);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 9);
                        rl.setLayoutParams(params);
                        rl.setVisibility(View.VISIBLE);
                        compile.setText("| 完成");
                        // Each new edit session starts with nothing selected.
                        cancel();
                        break;
                    case 1:
                        select = 0;
                        rl.setVisibility(View.GONE);
                        compile.setText("| 编辑");
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
                        rl1.setLayoutParams(params1);
                        break;
                }
                // After either branch the adapter is told the new mode.
                rlv_invoiceList.setSelect(select);

                break;

            case R.id.checkall: // 全选
            case R.id.ivselect: // 选择
                // The label text serves as the toggle state. "全选" means not everything is
                // selected, so this click selects all; any other text clears the selection.
                if (checkall.getText().toString().equals("全选")){
                    selsetAllMain();
                } else {
                    cancel();
                }

                break;
            case R.id.tv_confirm: // 确定

                ArrayList<ProdsBean.RecordsBean> cartItemBeans = resultMore();
                StringBuffer buffer = new StringBuffer();

                // Ids are joined with commas. For example, selected ids 12 and 34 build "12,34,",
                // and deleteCharAt drops the final comma to give "12,34".
                if (cartItemBeans != null && cartItemBeans.size() > 0){
                    for (int i = 0; i < cartItemBeans.size(); i++){
                        ProdsBean.RecordsBean recordsBean = cartItemBeans.get(i);
                        buffer.append(recordsBean.getProdId());
                        buffer.append(",");
                    }
                    buffer.deleteCharAt(buffer.length()-1);

                    cancelCollection(buffer.toString());
                } else {
                    MyToast.showToast("请选择需要取消的收藏");
                }

                break;
        }
    }
    /**
     * 取消收藏
     */
    public void cancelCollection(String prodId) {
        HashMap<String, Object> map = new HashMap<>();
        LogUili.getInstance().e(map.toString());
        showWaitingDialog("数据加载中...", false);
        map.put("prodId", prodId);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .cancelCollection(DemoApplication.getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object t) {
                        dismissWaitingDialog();
                        LogUili.getInstance().d(t.toString());
                        // The selection is read again from the adapter's flags when the response
                        // arrives, and exactly those records are removed one by one.
                        ArrayList<ProdsBean.RecordsBean> cartItemBeans = resultMore();
                        for (int i = 0; i < cartItemBeans.size(); i++){
                            ProdsBean.RecordsBean recordsBean = cartItemBeans.get(i);
                            rlv_invoiceList.remove(recordsBean);
                        }
                        datalength.setText("共" + rlv_invoiceList.getData().size() + "件商品");

                        if (rlv_invoiceList.getData().size() > 0) {
                            rlv.setVisibility(View.VISIBLE);
                            tvno.setVisibility(View.GONE);
                        } else {
                            // With nothing left, the selection is cleared, edit mode is switched
                            // off in the activity and the adapter, and the edit bar is hidden.
                            cancel();

                            select = 0;
                            rl.setVisibility(View.GONE);
                            compile.setText("| 编辑");
                            rlv_invoiceList.setSelect(select);

                            rlv.setVisibility(View.GONE);
                            tvno.setVisibility(View.VISIBLE);
                        }

                        Viewshowconceal();
                        MyToast.showToast("取消收藏成功");

                        // The server's pages have shifted, so the list is reloaded from page 1.
                        rlv_invoiceList.clearData();
                        cancel();
                        page = 1;
                        prods(1);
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
     * 收藏列表
     */
    private void adapter() {
        // A vertical linear layout manager is used, and the adapter is stored in a field because
        // loading, selection and removal all go through it.
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv_invoiceList = new Rlv_CommodityCollectionList(Activity_CommodityCollection.this);
        rlv.setAdapter(rlv_invoiceList);

        rlv_invoiceList.setOnItemClickListener(new Rlv_CommodityCollectionList.OnItemClickListenerselect() {
            @Override
            public void click(View viewclick, int position, ArrayList<ProdsBean.RecordsBean> bean) {
                // The callback gives the tapped position together with the list, and only the
                // record at that position has its flag toggled.
                ProdsBean.RecordsBean cartItemBean = bean.get(position);
                selectclick(cartItemBean);
            }
        });
    }
    /**
     * 获取选中值
     */
    public ArrayList<ProdsBean.RecordsBean> resultMore() {
        // Returns a new list of the records whose flag is set, in adapter order; with no selection
        // the list is empty rather than null.
        ArrayList<ProdsBean.RecordsBean> list = new ArrayList<>();
        List<ProdsBean.RecordsBean> data = rlv_invoiceList.getData();
        for (int i = 0; i < data.size(); i++) {
            ProdsBean.RecordsBean bean = data.get(i);

            if (bean.isSelect()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 选择
     */
    private void selectclick(ProdsBean.RecordsBean bean) {

        // Toggles the flag and adjusts num by one. Deselecting always sets the label back to "全选"
        // before the recount below.
        if (!bean.isSelect()) {
            bean.setSelect(true);
            num++;
        } else {
            bean.setSelect(false);
            num --;
            checkall.setText("全选");

        }
        rlv_invoiceList.notifyDataSetChanged();

        List<ProdsBean.RecordsBean> data = rlv_invoiceList.getData();
        // Counts the selected records so the select-all state matches the flags. For example, with
        // 3 records all selected, j is 3, equal to the size, so the label becomes "取消全选" and the
        // icon is selected.
        int j = 0;
        for (int i = 0; i < data.size(); i++) {
            ProdsBean.RecordsBean bean1 = data.get(i);

            if (bean1.isSelect()) {
                j += 1;
            }
        }
        if (j == data.size()) {
            checkall.setText("取消全选");
            ivselect.setSelected(true);
        } else {
            checkall.setText("全选");
            ivselect.setSelected(false);
        }
    }

    /**
     * 全选按钮的点击
     */
    private void selsetAllMain() {
        // Select-all does nothing until adapter() has created the adapter.
        if (rlv_invoiceList == null) {
            return;
        }

        int size = rlv_invoiceList.getData().size();
        for (int i = 0; i < size; i++) {
            ProdsBean.RecordsBean bean = rlv_invoiceList.getData().get(i);

            bean.setSelect(true);
        }

        ivselect.setSelected(true);
        checkall.setText("取消全选");
        // After select-all, num equals the number of records, matching what selectclick would
        // reach one tap at a time.
        num = rlv_invoiceList.getData().size();
        rlv_invoiceList.notifyDataSetChanged();
    }

    /**
     * 取消全部选中
     */
    public void cancel() {
        // Unlike selsetAllMain, this has no null check and relies on the adapter created in init.
        // It is also used to reset state after loading and removal.
        int size = rlv_invoiceList.getData().size();
        for (int i = 0; i < size; i++) {
            ProdsBean.RecordsBean bean = rlv_invoiceList.getData().get(i);

            bean.setSelect(false);
        }
        ivselect.setSelected(false);
        num = 0;
        checkall.setText("全选");
        rlv_invoiceList.notifyDataSetChanged();
    }

    /**
     * 上拉及下拉刷新
     */
    private void setPullRefresher() {
        //刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        // Both gestures wait 1000 ms through postDelayed on the refresh layout before acting.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is incremented before the request; _onError rolls it back if
                        // this page fails.
                        page = page + 1;
                        prods(page);
                        // The loading indicator is closed as soon as the request starts, not when
                        // its response arrives.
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
                        // Pull-to-refresh runs the same reset and reload as onRestart.
                        if(rlv_invoiceList != null){
                            rlv_invoiceList.clearData();
                        }

                        ivselect.setSelected(false);
                        checkall.setText("全选");
                        page = 1;
                        prods(1);

                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();//恢复上拉状态
                    }
                }, 1000);
            }
        });
    }

    /**
     *
     * 1.startActivityForResult：跳转到另一个activity(A->B，B将数据返回给A)
     *
     * 2.onActivityResult：通过startActivityforResult跳转后触发的回调方法，用来接收被调用activity所返回的数据
     *
     * @param requestCode:请求码
     * @param resultCode：返回码，下一个Activity设定setResult返回值，如果那个Activity点过back键，则此方法参数中返回码默认为RESULT_CANCELED
     * @param data：返回一个intent，在这个intent中有用来传递信息的Bundle
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with result code 1001 is handled; any other combination is
        // ignored.
        switch (requestCode) { //调用startActivityForResult时第2个参数
            case 1000:
                switch (resultCode) {
                    case 1001:

                        // Posts an OpenidEventBus message on the default bus before closing this
                        // screen, so subscribers elsewhere can react to it.
                        EventBus.getDefault().post(new OpenidEventBus("切换到购物车"));
                        finish();
                        break;
                }
                break;
        }
    }
}
