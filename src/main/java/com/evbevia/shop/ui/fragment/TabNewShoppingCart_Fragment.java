/*
 * Shows the shopping cart as a list of shop groups, using only the first discount entry's items of
 * each group, and keeps group selection flags, the select-all toggle, the item count and a
 * server-computed total in step as the user taps. Whenever the tab is visible and resumed, or is
 * pulled to refresh, it clears all selection and reloads the cart, or shows the login dialog when
 * no token exists. The increase and decrease listeners store the target list, group and item in
 * fields, and changeItem must read those fields when a response arrives. After any selection or
 * data change, imputedprice collects the selected basket ids and asks the server for the total.
 * Checkout passes the same ids to the order activity, and batch delete sends them to deleteItem
 * after a confirmation dialog.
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
import com.evbevia.shop.ui.adapter.Rlv_NewShoppAdaptertest;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.view.Click;
import com.evbevia.shop.view.RoundCornerDialog;
import com.evbevia.shop.view.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 购物车页面
 */
public class TabNewShoppingCart_Fragment extends BaseFragment {
    @BindView(R.id.compile)
    TextView compile;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.ivselect)
    ImageView ivselect;
    @BindView(R.id.checkall)
    TextView checkall;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.prodcount)
    TextView prodcount;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private Context context;
    private String token;
    private LoginDialog loginDialog;
    /**
     * Selected-item counter of the group last tapped in the item listener, reloaded from listdata
     * on every tap before it is changed.
     */
    private int index;

    /**
     * Adapter that holds the displayed groups; getData and getCartinfoArrayList are the lists that
     * selection, counting and pricing walk.
     */
    private Rlv_NewShoppAdaptertest rlv_shoppingList;
    @BindView(R.id.tvno)
    TextView tvno;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    int num;
    /**
     * Replaced wholesale by each successful info response; the item listener indexes it by the
     * adapter's group position, so both lists are expected to line up.
     */
    ArrayList<ShopCartinfo> listdata = new ArrayList<>();
    /**
     * Item targeted by the last increase or decrease tap, captured by changeItem for its response.
     */
    private ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean shopCartItemsBean;


    public static Fragment newInstance() {
        return new TabNewShoppingCart_Fragment();
    }



    @Override
    protected int getLayout() {
        return R.layout.tabnewthreefragment;
    }

    /**
     * Only builds the dialog, refresh header and adapter; cart data is loaded later by onResume or
     * setUserVisibleHint.
     */
    @Override
    protected void init(View view) {
        context = getContext();
        loginDialog = new LoginDialog(context);
        //刷新
        setPullRefresher();
        adapter();
    }


    /**
     * 布局
     */
    private List<ShopCartinfo> shopCartItemsBeanList;
    /**
     * Registers four adapter listeners: group toggle, item toggle, quantity increase and quantity
     * decrease.
     */
    private void adapter() {
        rlv.setLayoutManager(new LinearLayoutManager(context));
        //这里用线性显示 类似于listview
        rlv_shoppingList = new Rlv_NewShoppAdaptertest(context);
        rlv.setAdapter(rlv_shoppingList);

        //单击商家选择监听
        rlv_shoppingList.setOnGroupItemClickListener(new Click.OnGroupItemClickListener() {
            @Override
            public void click(View view, int groupPosition, ArrayList<ShopCartinfo> shopCartinfo) {
                boolean select;
                ShopCartinfo shopCarts1 = shopCartinfo.get(groupPosition);
                // Toggles the whole group; e.g. an unselected group with 3 items gets selectedNum
                // 3 and both flags true, and a second tap sets it back to 0 and clears the
                // cart-wide select-all flag.
                if (shopCarts1.isSelect() == false) {
                    int prodCount = shopCarts1.getShopCartItemDiscounts().get(0).getShopCartItems().size();
                    shopCarts1.setSelectedNum(prodCount);
                    shopCarts1.setSelect(true);
                    shopCarts1.setAllSelect(true);
                    select = true;
                } else {
                    shopCarts1.setSelectedNum(0);
                    shopCarts1.setSelect(false);
                    shopCarts1.setAllSelect(false);
                    isSelectAll = false;
                    select = false;
                }
                // Passes the group's new state to the adapter so its items follow the group
                // checkbox.
                rlv_shoppingList.setChildItemSelect(groupPosition, select);
                rlv_shoppingList.notifyDataSetChanged();

                // Label refresh must follow the flag changes above, since selectclick reads the
                // group flags; pricing then runs on the new selection.
                selectclick();
                imputedprice();
            }
        });

        /**
         * 单击商品选择监听
         */
        rlv_shoppingList.setOnItemClickListener(new Click.OnChildItemClickListenerselect() {
            @Override
            public void click(View view, int childPosition, ArrayList<ShopCartinfo> shopCartinfo, int groupPosition) {
                List<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCartItems = shopCartinfo.get(groupPosition).getShopCartItemDiscounts().get(0).getShopCartItems();
                ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean shopCartItemsBean;
                shopCartItemsBean = shopCartinfo.get(groupPosition).getShopCartItemDiscounts().get(0).getShopCartItems().get(childPosition);
                // Group flags are derived from this counter against the item count; e.g. a group
                // of 2 with 1 selected, tapping the other item gives 2 == 2 and the group becomes
                // fully selected.
                index = listdata.get(groupPosition).getSelectedNum();
                //判断商品是否已选中
                if (shopCartItemsBean.isSelect() == false) {
                    index++;
                    listdata.get(groupPosition).setSelectedNum(index);
                    shopCartItemsBean.setSelect(true);
                    if (index == shopCartItems.size()) {
                        listdata.get(groupPosition).setSelect(true);
                        listdata.get(groupPosition).setAllSelect(true);
                    }
                } else {
                    shopCartItemsBean.setSelect(false);
                    // Clearing any single item means the whole cart can no longer be all-selected.
                    isSelectAll = false;
                    index -= 1;
                    listdata.get(groupPosition).setSelectedNum(index);
                    // Any count below the group's size clears the group flags; e.g. 2 of 2 minus
                    // one gives 1 < 2.
                    if (index < shopCartItems.size()) {
                        listdata.get(groupPosition).setSelect(false);
                        listdata.get(groupPosition).setAllSelect(false);
                    }
                }

                rlv_shoppingList.notifyDataSetChanged();

                selectclick();
                imputedprice();
            }
            
        });
        /**
         *单击增加数量监听
         */
        rlv_shoppingList.setOnItemClickListener(new Click.OnItemClickListenerIncrease() {
            @Override
            public void click(View view, int childPosition, ArrayList<ShopCartinfo> shopCartinfo, int position) {
                // Saved into fields so changeItem's response can update the right group and item.
                groupPosition = position;
                Position = childPosition;
                shopCartItemsBean = shopCartinfo.get(position).getShopCartItemDiscounts().get(0).getShopCartItems().get(childPosition);
                shopCartItemsBeanList = shopCartinfo;
                LogUili.getInstance().e("xcvxcvxcvxcvxc");
                HashMap<String, Object> params = new HashMap<>();
                params.put("basketId", shopCartItemsBean.getBasketId());
                params.put("prodId", shopCartItemsBean.getProdId());
                params.put("skuId",  shopCartItemsBean.getSkuId());
                params.put("shopId",  shopCartItemsBean.getShopId());
                // The server receives a relative step, while changeItem gets the absolute new
                // quantity to store locally on success.
                params.put("count", "+1");
                int prodCount = shopCartItemsBean.getProdCount();
                changeItem(params, prodCount+1);
            }

        });
        /**
         *单击减少数量监听
         */
        rlv_shoppingList.setOnItemClickListener(new Click.OnItemClickListenerDecrease() {
            @Override
            public void click(View view, int childPosition, ArrayList<ShopCartinfo> shopCartinfo, int position) {
                groupPosition = position;
                Position = childPosition;
                shopCartItemsBean = shopCartinfo.get(position).getShopCartItemDiscounts().get(0).getShopCartItems().get(childPosition);
                shopCartItemsBeanList = shopCartinfo;
                int prodCount = shopCartItemsBean.getProdCount();
                LogUili.getInstance().e("asdasdasdasd");
                HashMap<String, Object> params = new HashMap<>();
                params.put("basketId", "0");
                params.put("prodId",  shopCartItemsBean.getProdId());
                params.put("skuId", shopCartItemsBean.getSkuId());
                params.put("shopId", shopCartItemsBean.getShopId());
                params.put("count", "-1");
                // A decrease from 1 would reach 0, so it asks for confirmation first; changeItem
                // treats count 0 as removal.
                if (prodCount==1){
                    LogUili.getInstance().e("删除弹窗");
                    showDeleteDialog(params, "您确定要删除吗？", prodCount-1, null);
                }else {
                    changeItem(params, prodCount-1);
                }
            }
        });

    }

    /**
     * 判断选择状态改变全选与全选上的切换
     */
    private void selectclick() {
        // The label switches only when every group's select flag is set; with no groups, 0 equals
        // 0, so it also switches to the cancel-all text.
        List<ShopCartinfo> data = rlv_shoppingList.getData();

        //总条数，每个在判断有多少条选中
        int checkall = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()==true){
                checkall++;
            }
        }
        if (checkall == data.size()) {
            this.checkall.setText("取消全选");
            ivselect.setSelected(true);
        } else {
            this.checkall.setText("全选");
            ivselect.setSelected(false);
        }
    }

    /**
     * 请求数据
     */
    private void info() {
        // Posts an empty body with the current token; the result is parsed by Gson into a group
        // list that replaces listdata.
        RetrofitHelper.getInstance(DemoApplication.getContext())
                .getServer()
                .info(DemoApplication.getToken(), RetrofitService.convertMapToBody(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object result) {
                        Gson gson = new Gson();
                        listdata = gson.fromJson(result.toString(), new TypeToken<List<ShopCartinfo>>(){}.getType());
                        //是否清空数据
                        if (rlv_shoppingList != null) {
                            // Adapter data is cleared before the new list is handed over, so an
                            // empty response leaves the list empty.
                            rlv_shoppingList.clearData();
                        }
                        LogUili.getInstance().e(listdata == null ? "0" : listdata.size() + "");
                        //判断数据是否为空
                        if (listdata != null && listdata.size() > 0) {
                            rlv_shoppingList.notifyAdapter(listdata);
                        }
                        // Runs on every success, including an empty cart, so the count and
                        // empty-state view always match the new data.
                        Viewshowconceal();
                        LogUili.getInstance().d(result.toString());
                    }

                    @Override
                    public void _onError(Object result) {
                        // On failure only a toast is shown; adapter data from before the call
                        // stays in place.
                        MyToast.showToast(result.toString());
                        LogUili.getInstance().d(result.toString());

                    }
                }));
    }

    /**
     * 视图显示与隐藏
     */
    public void Viewshowconceal() {
        // Counts items across the first discount entry of each group; e.g. groups with 3 and 1
        // items give 共4件商品.
        List<ShopCartinfo> data = rlv_shoppingList.getData();
        int pos = 0;
        for (int i = 0; i < data.size(); i++) {
            List<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCartItems = data.get(i).getShopCartItemDiscounts().get(0).getShopCartItems();
            for (int i1 = 0; i1 < shopCartItems.size(); i1++) {
                pos++;
            }
        }
        //共条
        prodcount.setText("共"+pos+"件商品");
        //判断复选框是否全选或者全不选
        if(pos==0){
            ivselect.setSelected(false);
            num=0;
            checkall.setText("全选");
        }

        //设置购物车列表显示；控制当没有数据时，作出相应的显示
        if(rlv_shoppingList.getData().size()>0) {
            rlv.setVisibility(View.VISIBLE);
            tvno.setVisibility(View.GONE);
        }else{
            rlv.setVisibility(View.GONE);
            tvno.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 判断选中的商品
     * @return
     */
    public ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> resultMore(){
        // Walks every group's first discount items in display order and collects those whose
        // select flag is set; returns an empty list when nothing is selected.
        ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> newCarts = new ArrayList<>();
        List<ShopCartinfo> data = rlv_shoppingList.getData();
        for (int i = 0; i < data.size(); i++) {
            List<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCartItems = data.get(i).getShopCartItemDiscounts().get(0).getShopCartItems();
            for (int i1 = 0; i1 < shopCartItems.size(); i1++) {
                ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean shopCarts = shopCartItems.get(i1);
                //判断选中状态
                if(shopCarts.isSelect()==true){
                    newCarts.add(shopCarts);
                }
            }
        }
        return newCarts;
    }

    /**
     * 计算钱
     */
    public void imputedprice() {
        // With a selection, the price text is updated later by totalPay's response; with none,
        // cancel also clears every group flag and counter, not just the price.
        ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCarts = resultMore();
        if (shopCarts != null && shopCarts.size() > 0) {
            //获取商品id
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < shopCarts.size(); i++) {
                // The basket id is what the server uses to identify the cart line when pricing.
                int BasketId = shopCarts.get(i).getBasketId();
                list.add(BasketId);
            }
            totalPay(list);
        } else {
            cancel();
            price.setText("￥0");
        }
    }



    //布尔值全选布尔值
    private boolean isSelectAll = false;

    /**
     * 全选设置或者取消状态(全选；单选)
     */
    private void selectAllMain() {
        //适配器为空时不处理
        if (rlv_shoppingList == null) {
            return;
        }
        // The local copy mirrors the field's new value and is what the adapter receives below.
        boolean isSelectAll;
        // Decides by the field rather than the label text.
        if (this.isSelectAll == false) {

            for (int i = 0; i < rlv_shoppingList.getCartinfoArrayList().size(); i++) {
                rlv_shoppingList.getCartinfoArrayList().get(i).setSelect(true);
                rlv_shoppingList.getCartinfoArrayList().get(i).setAllSelect(true);
            }

            for (int i = 0; i < rlv_shoppingList.getCartinfoArrayList().size(); i++) {
                // Each group's counter is set to its full item count so later single-item taps
                // decrement from the right value; e.g. a group of 4 becomes 4, and deselecting one
                // gives 3 < 4, clearing the group flags.
                rlv_shoppingList.getCartinfoArrayList().get(i).setSelectedNum(rlv_shoppingList.getCartinfoArrayList().get(i).getShopCartItemDiscounts().get(0).getShopCartItems().size());
                int Selection = rlv_shoppingList.getCartinfoArrayList().get(i).getSelectedNum();
            }
            ivselect.setSelected(true);
            checkall.setText("取消全选");

            isSelectAll = true;
            this.isSelectAll = true;
        } else {
            for (int i = 0; i < rlv_shoppingList.getCartinfoArrayList().size(); i++) {
                rlv_shoppingList.getCartinfoArrayList().get(i).setSelect(false);
                rlv_shoppingList.getCartinfoArrayList().get(i).setAllSelect(false);
            }

            for (int i = 0; i < rlv_shoppingList.getCartinfoArrayList().size(); i++) {
                rlv_shoppingList.getCartinfoArrayList().get(i).setSelectedNum(0);
            }
            ivselect.setSelected(false);
            checkall.setText("全选");
            isSelectAll = false;
            this.isSelectAll = false;
        }
        //title 全选/取消全选
        rlv_shoppingList.setChildIsSelectAll(isSelectAll);
        rlv_shoppingList.notifyDataSetChanged();
    }

    //取消所有选中
    private void cancel() {
        // Resets the label, price, cart-wide flag, every group's flags and counter, and the
        // adapter's item state; called before each reload so old selection does not carry over.
        ivselect.setSelected(false);
        checkall.setText("全选");
        price.setText("￥0");
        isSelectAll = false;
        for (int i = 0; i < rlv_shoppingList.getCartinfoArrayList().size(); i++) {
            rlv_shoppingList.getCartinfoArrayList().get(i).setSelect(false);
            rlv_shoppingList.getCartinfoArrayList().get(i).setAllSelect(false);
        }
        for (int i = 0; i < rlv_shoppingList.getCartinfoArrayList().size(); i++) {
            rlv_shoppingList.getCartinfoArrayList().get(i).setSelectedNum(0);
        }
        rlv_shoppingList.setChildIsSelectAll(false);
        rlv_shoppingList.notifyDataSetChanged();

    }


    /***************************************************************  网络请求  start ******************************************************************************/

    /**
     * 调整购物车数量
     *
     * @param params
     */
    UnifiedCall unifiedCall = new UnifiedCall();
    /**
     * Group index of the last increase or decrease tap, read by changeItem.
     */
    private int groupPosition = 0;
    private int Position = 0;
    public void changeItem(HashMap<String, Object> params, int count) {
        // The response uses shopCartItemsBeanList, groupPosition and shopCartItemsBean as they
        // stand when this call is made. The increase and decrease listeners set these fields before
        // calling here, so every caller must set them first.
        final List<ShopCartinfo> cartList = shopCartItemsBeanList;
        final int group = groupPosition;
        final ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean item = shopCartItemsBean;
        unifiedCall.changeItem(params, new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                // Dismisses the waiting dialog; EventBus is then posted with 1 after the server
                // accepts the quantity change.
                dismissWaitingDialog();
                //更新角标数量
                EventBus.getDefault().post(new NumMarkEventBus(1));
                // Count 0 only comes from the confirmed decrease of a quantity-1 item.
                if (count == 0) {
                    List<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCartItems = cartList.get(group).getShopCartItemDiscounts().get(0).getShopCartItems();

                    if (shopCartItems != null && shopCartItems.size() == 1) {
                        // cartList.remove returns the removed group, which is then removed from
                        // listdata too, so both lists drop the one-item group.
                        listdata.remove(cartList.remove(group));
                    } else if (shopCartItems != null && shopCartItems.size() > 1) {
                        // The counter is reduced only when the item was actually removed and was
                        // selected; e.g. a group of 3 with 2 selected, removing a selected one
                        // leaves 1 selected of 2.
                        if (shopCartItems.remove(item) && item.isSelect()) {
                            cartList.get(group).setSelectedNum(cartList.get(group).getSelectedNum() - 1);
                        }
                    }
                } else {
                    // Stores the absolute quantity computed by the listener, e.g. 2 after
                    // increasing from 1.
                    item.setProdCount(count);
                }

                // Redraws, recounts items and re-prices in that order so the total reflects the
                // updated quantities.
                rlv_shoppingList.notifyDataSetChanged();
                Viewshowconceal();
                imputedprice();
            }

            @Override
            public void _onError(Object result) {
                MyToast.showToast(result.toString());
                dismissWaitingDialog();
            }
        });
    }

    /**
     * 删除商品
     */
    public void deleteItem(ArrayList<Integer> list) {
        // Sends the selected basket ids for removal; a waiting dialog covers the request.
        showWaitingDialog("数据加载中...");
        unifiedCall.deleteItem(list, new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                dismissWaitingDialog();
                //更新角标数量
                EventBus.getDefault().post(new NumMarkEventBus(1));
                cancel();
                // info runs asynchronously, so the recount and pricing below act on the current
                // adapter data before the reload arrives; after cancel nothing is selected and the
                // price becomes ￥0.
                info();
                Viewshowconceal();
                //判断复选框是否全选或者全不选
                if(rlv_shoppingList.getData().size()==0){
                    ivselect.setSelected(false);
                    num=0;
                    checkall.setText("全选");
                }
                imputedprice();
            }

            @Override
            public void _onError(Object result) {
                MyToast.showToast(result.toString());
                dismissWaitingDialog();
            }
        });
    }


    /**
     * 计算总价
     *
     * @param list
     */
    public void totalPay(ArrayList<Integer> list) {
        // fastjson parses the response into TotalPay and the final amount is shown after the ￥
        // sign; on error only a toast appears and the previous price text stays.
        unifiedCall.totalPay(list, new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                TotalPay totalPay = JSONObject.parseObject(result.toString(), TotalPay.class);
                price.setText("￥" + totalPay.getFinalMoney());
            }

            @Override
            public void _onError(Object result) {
                MyToast.showToast(result.toString());
            }
        });
    }


    /***************************************************************  网络请求  end *********************************************************************************/


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads only when the tab is both visible and resumed; onResume covers the case where
        // the visibility hint arrives before the fragment is resumed.
        super.setUserVisibleHint(isVisibleToUser);
        LogUili.getInstance().e(isVisibleToUser+"");
        //每次点击到购物车都要重新请求数据
        if (isVisibleToUser && isResumed()) {

            token = DemoApplication.getToken();
            // With no token the cart is not requested and the login dialog is shown instead.
            if (token != null) {
                //更新角标
                EventBus.getDefault().post(new NumMarkEventBus(0));
                // Selection is cleared before the request so prices and labels start from zero.
                cancel();
                info();
            } else {
                loginDialog.Logindialog();
            }
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume while visible, e.g. on returning from checkout, using the same
        // token check as setUserVisibleHint.
        super.onResume();
        if (getUserVisibleHint()) {
            token = DemoApplication.getToken();
            if (token != null) {
                cancel();
                //更新角标
                EventBus.getDefault().post(new NumMarkEventBus(0));
                info();
            } else {
                loginDialog.Logindialog();
            }
        }
    }

    /**
     * 刷新
     */
    private void setPullRefresher() {
        // Clears selection and adapter data, then requests; finishRefresh is called right away
        // rather than when the response arrives.
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        //添加刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cancel();
                rlv_shoppingList.clearData();
                info();
                //更新角标
                EventBus.getDefault().post(new NumMarkEventBus(0));
                refreshLayout.finishRefresh();
            }
        });
    }

    //弹窗
    private void showDeleteDialog(HashMap<String, Object> params, String message, int count, ArrayList<Integer> list) {
        // One dialog serves two actions, chosen by comparing the message text: the quantity-1
        // message calls changeItem with params and count, the batch message calls deleteItem with
        // list; the argument not needed by that action is passed as null or 0.
        View dialog = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, dialog, R.style.CustomDialog);
        roundCornerDialog.show();
        // Only the buttons can close it; touches outside the dialog are ignored.
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);

        TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_logout_confirm);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_logout_cancel);
        tv_message.setText(message);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These strings must match the ones passed by the decrease listener and the
                // compile branch, or the confirm button does nothing but close.
                if (message.equals("您确定要删除吗？")) {
                    changeItem(params, count);
                } else if (message.equals("确定要删除选中的商品吗？")) {
                    deleteItem(list);
                }
                roundCornerDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundCornerDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.ivselect, R.id.tv_confirm, R.id.compile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivselect:
                // Ignored on an empty cart; otherwise the label text decides between selecting all
                // and pricing, or cancel, which also sets the price to ￥0.
                if (rlv_shoppingList.getData().size() <= 0) {
                    return;
                }
                if (checkall.getText().toString().equals("全选")) {
                    selectAllMain();
                    imputedprice();
                } else {
                    cancel();
                }

                break;
            case R.id.tv_confirm:
                // Checkout needs at least one selected item; the basket ids go to the order
                // activity as an Integer ArrayList extra named basketIds.
                ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCarts = resultMore();
                if (shopCarts != null && shopCarts.size() > 0) {
                    //获取商品id
                    ArrayList<Integer> list = new ArrayList<>();
                    for (int i = 0; i < shopCarts.size(); i++) {
                        list.add(shopCarts.get(i).getBasketId());
                    }
                    //跳转订单详情页
                    Intent intent = new Intent(context, Activity_NewSubmitDetails.class);
                    intent.putExtra("basketIds", list);
                    startActivity(intent);
                } else {
                    MyToast.showToast("请选择需要结算的商品");
                }
                break;
            case R.id.compile:
                // The compile view acts as batch delete: selected basket ids are collected and
                // removal happens only after the dialog is confirmed.
                ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCartsdelete = resultMore();
                if (shopCartsdelete != null && shopCartsdelete.size() > 0) {
                    //获取商品id
                    ArrayList<Integer> list = new ArrayList<>();
                    for (int i = 0; i < shopCartsdelete.size(); i++) {
                        list.add(shopCartsdelete.get(i).getBasketId());
                    }
                    showDeleteDialog(null, "确定要删除选中的商品吗？", 0, list);
                } else {
                    MyToast.showToast("请选择商品");
                }
                break;
        }
    }

}
