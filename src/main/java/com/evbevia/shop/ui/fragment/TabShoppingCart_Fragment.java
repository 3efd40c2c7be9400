/*
 * Shows the user's shopping cart as a list with per-item selection, quantity buttons, select-all,
 * batch delete and checkout. info loads the cart: it parses the server response and fills the
 * Rlv_ShoppingList adapter. After that, every change to selection or quantity goes through
 * imputedprice, which gathers the selected items' basket ids and asks the server for the total
 * shown in price. Selection state lives on the item beans, while the checkall label and the num
 * counter mirror it. Quantity and delete requests go through UnifiedCall, and their success
 * callbacks edit the adapter list locally instead of reloading it.
 */
package com.evbevia.shop.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.api.RetrofitService;
import com.evbevia.shop.base.BaseFragment;
import com.evbevia.shop.bean.NumMarkEventBus;
import com.evbevia.shop.bean.ShopCartinfo;
import com.evbevia.shop.bean.TotalPay;
import com.evbevia.shop.ui.activity.orderform.Activity_NewSubmitDetails;
import com.evbevia.shop.ui.adapter.Rlv_ShoppingList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.view.RoundCornerDialog;
import com.evbevia.shop.view.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabShoppingCart_Fragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.compile)
    TextView compile;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.tvno)
    TextView tvno;
    @BindView(R.id.ivselect)
    ImageView ivselect;
    @BindView(R.id.checkall)
    TextView checkall;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.prodcount)
    TextView prodcount;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.refreshLayout)//刷新
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.price)
    TextView price;
    private String token;
    /**
     * Holds the last item tapped in the list. changeItem reads it when called, and its success
     * callback updates or removes that item, even if another row is tapped before the response
     * arrives.
     */
    private ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean shopCartItemsBean;
    private Rlv_ShoppingList rlv_shoppingList;
    private Context context;
    private LoginDialog loginDialog;

    UnifiedCall unifiedCall = new UnifiedCall();
    //选中数量
    int num;

    public TabShoppingCart_Fragment() {
    }

    public static Fragment newInstance() {
        TabShoppingCart_Fragment tabShoppingCartFragment = new TabShoppingCart_Fragment();
        return tabShoppingCartFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.tabthreefragment;
    }

    @Override
    protected void init(View rootView) {
        // init builds the login dialog, the pull-to-refresh header and the adapter. Data is loaded
        // only later, from onResume, setUserVisibleHint or a pull.
        context = getContext();
        loginDialog = new LoginDialog(context);
        setPullRefresher();
        adapter();

    }

    /**
     * Registers three row callbacks on the adapter: the select control toggles that item and
     * reprices, while minus and plus send a one-step quantity change. Each callback first stores
     * the tapped bean in shopCartItemsBean, which changeItem reads.
     */
    private void adapter() {

        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv_shoppingList = new Rlv_ShoppingList();
        rlv.setAdapter(rlv_shoppingList);
        rlv_shoppingList.setOnItemClickListener(new Rlv_ShoppingList.OnItemClickListenerselect() {
            @Override
            public void click(View view, int position, ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> list) {
                shopCartItemsBean = list.get(position);
                selectclick(shopCartItemsBean);
                imputedprice();

            }
        });
        rlv_shoppingList.setOnItemClickListener(new Rlv_ShoppingList.OnItemClickListenerDecrease() {
            @Override
            public void click(View view, int position, ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> list) {
                shopCartItemsBean = list.get(position);
                int prodCount = shopCartItemsBean.getProdCount();
                LogUili.getInstance().e("asdasdasdasd");
                HashMap<String, Object> map = new HashMap<>();
                map.put("basketId", "0");//购物车id
                map.put("prodId", shopCartItemsBean.getProdId());//商品Id
                map.put("skuId", shopCartItemsBean.getSkuId());//商品skuId
                map.put("shopId", shopCartItemsBean.getShopId());//店铺id
                map.put("count", "-1");//增加或减少的数量
                // A minus tap on an item with quantity 1 would reach 0, so it asks for
                // confirmation first. Confirming calls changeItem with count 0, and the success
                // callback then removes the row. Example: quantity 1 gives count 0 through the
                // dialog, while quantity 3 goes straight to changeItem with 2.
                if (prodCount == 1) {
                    LogUili.getInstance().e("删除弹窗");
                    showDeleteDialog(map, "您确定要删除吗？", prodCount - 1, null);
                    return;
                }
                //修改
                changeItem(map, prodCount - 1);
            }
        });
        rlv_shoppingList.setOnItemClickListener(new Rlv_ShoppingList.OnItemClickListenerIncrease() {
            @Override
            public void click(View view, int position, ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> list) {
                shopCartItemsBean = list.get(position);
                LogUili.getInstance().e("xcvxcvxcvxcvxc");
                HashMap<String, Object> map = new HashMap<>();
                map.put("basketId", shopCartItemsBean.getBasketId());//购物车id
                map.put("prodId", shopCartItemsBean.getProdId());//商品Id
                map.put("skuId", shopCartItemsBean.getSkuId());//商品skuId
                map.put("shopId", shopCartItemsBean.getShopId());//店铺id
                map.put("count", "+1");//增加或减少的数量
                // Plus never asks for confirmation. A quantity of 3 is sent as +1, and once the
                // server accepts it the bean is set to 4.
                int prodCount = shopCartItemsBean.getProdCount();
                //修改
                changeItem(map, prodCount + 1);
            }
        });
    }

    //购物车列表
    private void info() {
        HashMap<String, Object> map = new HashMap<>();
        // Posts an empty body together with the current token. The success callback clears the
        // adapter before filling it, so a reload replaces the list rather than appending to it.
        RetrofitHelper.getInstance(DemoApplication.getContext())
                .getServer().info(DemoApplication.getToken(), RetrofitService.convertMapToBody(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> result = new ArrayList<>();
                        Gson gson = new Gson();
                        List<ShopCartinfo> shopCartinfos = gson.fromJson(o.toString(), new TypeToken<List<ShopCartinfo>>() {
                        }.getType());
                        if (rlv_shoppingList != null) {
                            rlv_shoppingList.clearData();
                        }
                        // Only the items of the first discount group of the first returned entry
                        // are shown. A null or empty response leaves the adapter empty.
                        if (shopCartinfos != null && shopCartinfos.size() > 0) {
                            List<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCartItems = shopCartinfos.get(0).getShopCartItemDiscounts().get(0).getShopCartItems();
                            rlv_shoppingList.setData(shopCartItems);
                        }
                        // This runs on every successful load, so the count text and the empty view
                        // also update when the cart comes back empty.
                        Viewshowconceal();
                        LogUili.getInstance().d(o.toString());

                    }

                    @Override
                    public void _onError(Object o) {
                        MyToast.showToast(o.toString());
                        LogUili.getInstance().d(o.toString());
                    }
                }));
    }

    /**
     * Writes the item count and switches between the list and the tvno empty view depending on
     * whether the adapter holds any rows. Example: three rows give 共3件商品.
     */
    public void Viewshowconceal() {

        prodcount.setText("共" + rlv_shoppingList.getData().size() + "件商品");
        if (rlv_shoppingList.getData().size() > 0) {
            rlv.setVisibility(View.VISIBLE);
            tvno.setVisibility(View.GONE);
        } else {
            rlv.setVisibility(View.GONE);
            tvno.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Flips the item's select flag, then counts every selected bean to set the select-all icon and
     * label; that count decides, not num. Example: with three rows and two selected, selecting the
     * third makes the count 3. That equals the size, so the icon turns selected and the label
     * becomes 取消全选.
     */
    private void selectclick(ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean shopCartItemsBean) {
        if (!shopCartItemsBean.isSelect()) {
            shopCartItemsBean.setSelect(true);
            num++;
        } else {
            shopCartItemsBean.setSelect(false);
            num--;
            checkall.setText("全选");
        }
        rlv_shoppingList.notifyDataSetChanged();
        List<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> bean = rlv_shoppingList.getData();
        int integers = 0;
        for (int i = 0; i < bean.size(); i++) {
            if (bean.get(i).isSelect()) {
                integers++;
            }
        }
        if (integers == bean.size()) {
            checkall.setText("取消全选");
            ivselect.setSelected(true);
        } else {
            checkall.setText("全选");
            ivselect.setSelected(false);
        }

    }

    //获得需要操作的数据
    public ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> resultMore() {
        ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> bea = new ArrayList<>();
        List<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCartItems = rlv_shoppingList.getData();
        for (int i = 0; i < shopCartItems.size(); i++) {
            ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean beans = shopCartItems.get(i);
            if (beans.isSelect()) {
                bea.add(beans);
            }
        }
        return bea;
    }

    //计算价格
    public void imputedprice() {
        ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> bea = resultMore();
        if (bea != null && bea.size() > 0) {
            ArrayList<Integer> integers = new ArrayList<>();
            for (int i = 0; i < bea.size(); i++) {
                integers.add(bea.get(i).getBasketId());
            }
            //计算价格
            totalPay(integers);
        } else {
            price.setText("￥0");
            cancel();
        }
    }

    //选中全部
    private void selsetAllMain() {
        if (rlv_shoppingList == null) {
            return;
        }
        for (int i = 0; i < rlv_shoppingList.getData().size(); i++) {
            rlv_shoppingList.getData().get(i).setSelect(true);
        }
        ivselect.setSelected(true);
        checkall.setText("取消全选");
        num = rlv_shoppingList.getData().size();
        rlv_shoppingList.notifyDataSetChanged();
    }

    /**
     * Resets selection completely: every flag false, icon and label back to 全选, num 0 and price
     * ￥0. Reloads call it first, so the header and price start from the unselected state.
     */
    public void cancel() {
        for (int i = 0; i < rlv_shoppingList.getData().size(); i++) {
            rlv_shoppingList.getData().get(i).setSelect(false);
        }
        ivselect.setSelected(false);
        num = 0;
        checkall.setText("全选");
        price.setText("￥0");
        rlv_shoppingList.notifyDataSetChanged();
    }

    //修改数量
    public void changeItem(HashMap<String, Object> map, int count) {
        final ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean item = shopCartItemsBean;
        unifiedCall.changeItem(map, new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                dismissWaitingDialog();
                // A NumMarkEventBus with 1 is posted after each successful change; reloads post
                // one with 0.
                EventBus.getDefault().post(new NumMarkEventBus(1));

                // count is the quantity the row should show after the change. At 0 the bean is
                // removed from the list instead of updated. Afterwards the count text, the empty
                // view and the price are refreshed from the new list.
                if (count == 0) {
                    rlv_shoppingList.remove(item);
                } else {
                    item.setProdCount(count);
                }
                rlv_shoppingList.notifyDataSetChanged();
                Viewshowconceal();
                imputedprice();
            }

            @Override
            public void _onError(Object cause) {
                MyToast.showToast(cause.toString());
                dismissWaitingDialog();
            }
        });


    }

    //删除
    public void deleteItem(ArrayList<Integer> basketId) {
        // Sends the given basket ids for deletion. On success it removes whichever beans are
        // selected at that moment, as read by resultMore. It then resets the header if the list is
        // empty, and reprices; with no selection left, repricing sets ￥0.
        showWaitingDialog("数据加载中...");
        unifiedCall.deleteItem(basketId, new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                dismissWaitingDialog();
                EventBus.getDefault().post(new NumMarkEventBus(1));
                ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> bean = resultMore();
                if (bean != null && bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        rlv_shoppingList.remove(bean.get(i));
                    }
                }
                rlv_shoppingList.notifyDataSetChanged();
                Viewshowconceal();
                if (rlv_shoppingList.getData().size() == 0) {
                    ivselect.setSelected(false);
                    num = 0;
                    checkall.setText("全选");
                }
                imputedprice();
            }

            @Override
            public void _onError(Object cause) {
                MyToast.showToast(cause.toString());
                dismissWaitingDialog();
            }
        });

    }

    /**
     * Asks the server for the total of the given basket ids. fastjson parses the response into
     * TotalPay, and its final money is shown with a ￥ prefix. Errors only show a toast, so price
     * keeps its previous text.
     */
    public void totalPay(ArrayList<Integer> list) {
        unifiedCall.totalPay(list, new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {

                TotalPay totalPay = JSONObject.parseObject(result.toString(), TotalPay.class);
                price.setText("￥" + totalPay.getFinalMoney());
            }

            @Override
            public void _onError(Object cause) {
                MyToast.showToast(cause.toString());
            }
        });

    }

    /**
     * Builds a two-button confirmation dialog that a tap outside cannot dismiss. The confirm
     * action is chosen by comparing the message text, so callers' messages must match the strings
     * checked here exactly. The single-item message runs changeItem with map and count; the batch
     * message runs deleteItem with list. Arguments a case does not use are passed as null or 0.
     */
    private void showDeleteDialog(HashMap<String, Object> map, String string, int count, ArrayList<Integer> list) {
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.CustomDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);

        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_logout_confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText(string);
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string.equals("您确定要删除吗？")) {
                    changeItem(map, count);
                } else if (string.equals("确定要删除选中的商品吗？")) {
                    deleteItem(list);
                }

                roundCornerDialog.dismiss();
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.compile, R.id.ivselect, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // compile deletes the selected items after confirmation, ivselect toggles select-all and
        // tv_confirm starts checkout. All three act only on the beans that resultMore reports as
        // selected.
        switch (view.getId()) {
            case R.id.compile:
                ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> bean = resultMore();
                if (bean != null && bean.size() > 0) {
                    ArrayList<Integer> list = new ArrayList<>();
                    for (int i = 0; i < bean.size(); i++) {
                        list.add(bean.get(i).getBasketId());
                    }
                    showDeleteDialog(null, "确定要删除选中的商品吗？", 0, list);

                } else {
                    MyToast.showToast("请选择商品");
                    return;
                }
                break;
            case R.id.ivselect:
                if (rlv_shoppingList.getData().size() > 0) {
                    // The label doubles as the select-all state. 全选 means not everything is
                    // selected, so the tap selects all and reprices. Any other label clears the
                    // selection, which also zeroes the price.
                    if (checkall.getText().toString().equals("全选")) {
                        selsetAllMain();
                        imputedprice();
                    } else {
                        cancel();
                    }
                }
                break;
            case R.id.tv_confirm:
                ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> beans = resultMore();
                if (beans != null && beans.size() > 0) {
                    //跳转
                    ArrayList<Integer> integers = new ArrayList<>();
                    for (int i = 0; i < beans.size(); i++) {
                        integers.add(beans.get(i).getBasketId());
                    }
                    Intent intent = new Intent(context, Activity_NewSubmitDetails.class);
                    // The selected basket ids go to the submit screen as an ArrayList<Integer>
                    // extra named basketIds.
                    intent.putExtra("basketIds", integers);
                    startActivity(intent);

                } else {
                    MyToast.showToast("请选择需要结算的商品");
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUili.getInstance().e(isVisibleToUser + "");
        // isVisibleToUser这个boolean值表示:该Fragment的UI 用户是否可见
        if (isVisibleToUser && isResumed()) {
            token = DemoApplication.getToken();
            if (token != null) {
                EventBus.getDefault().post(new NumMarkEventBus(0));
                cancel();
                info();
            } else {
                loginDialog.Logindialog();
                return;
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the same reload sequence as setUserVisibleHint, gated on the visibility hint so
        // that a fragment resumed while off screen does not load.
        if (getUserVisibleHint()) {
            token = DemoApplication.getToken();
            if (token != null) {
                cancel();
                EventBus.getDefault().post(new NumMarkEventBus(0));
                info();
            } else {
                loginDialog.Logindialog();
                return;
            }
        }

    }

    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull clears the selection and the rows, then starts info. finishRefresh is
                // called right away, so the header closes without waiting for the response.
                cancel();
                rlv_shoppingList.clearData();
                info();
                EventBus.getDefault().post(new NumMarkEventBus(0));
                refreshLayout.finishRefresh();//刷新成功
            }

        });
    }
}
