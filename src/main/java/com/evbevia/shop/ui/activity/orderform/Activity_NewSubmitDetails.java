/*
 * Builds the checkout screen: it reads cart basket ids or a single order item from the launching
 * intent, asks the server to price the order, and lets the user pick a delivery address and a
 * payment method. init starts three independent requests (user settings, order preview, coupon
 * balance). Their callbacks fill the shared fields dataBean, tagId, actualTotal1 and balanceMoney,
 * which the click handlers read later. Pressing confirm runs submit, and the order numbers it
 * returns flow into Paymentinterface, which picks one pay path from tagId and typepayment. Each
 * successful pay path leaves for the order list, a web page or an external payment app, and
 * finishes this screen.
 */
package com.evbevia.shop.ui.activity.orderform;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.api.RetrofitService;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.ConfirmBean;
import com.evbevia.shop.bean.ContributeInfo;
import com.evbevia.shop.bean.OrderShopParam;
import com.evbevia.shop.bean.PayAppBean;
import com.evbevia.shop.bean.PayResult;
import com.evbevia.shop.bean.UserInfoBean;
import com.evbevia.shop.ui.activity.Activity_WebviewPay;
import com.evbevia.shop.ui.activity.my.Activity_AddressAdministration;
import com.evbevia.shop.ui.adapter.Rlv_HeadSubmitdetailsList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.view.RoundCornerDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds checkout state between the async callbacks and the user's taps, so a field may still hold
 * its initial value when a tap arrives.
 */
public class Activity_NewSubmitDetails extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.receiver)
    TextView receiver;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.wxivselect)
    ImageView wxivselect;
    @BindView(R.id.ivselect2)
    ImageView ivselect2;
    @BindView(R.id.zfbivselect)
    ImageView zfbivselect;
    @BindView(R.id.sdzfivselect)
    ImageView sdzfivselect;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.discountMoney)
    TextView discountMoney;
    @BindView(R.id.actualTotal)
    TextView actualTotal;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * The activity itself, set in init and used for intents, dialogs and the WXAPI instance.
     */
    private Context context;
    /**
     * Cart entries to check out; when non-empty they take precedence over orderItem in
     * orderDetail.
     */
    private ArrayList<Integer> basketIds;
    /**
     * Single-item payload, sent only when basketIds is null or empty.
     */
    private HashMap<String, Object> orderItem;
    private Rlv_HeadSubmitdetailsList rlv_orderformdetailsList;
    /**
     * Shared helper for the user-info request and the four pay requests.
     */
    UnifiedCall unifiedCall = new UnifiedCall();
    /**
     * Null until getUser_2 succeeds; ReminderDialog returns without showing anything while it is
     * null.
     */
    private UserInfoBean dataBean;
    /**
     * Stays 0 until the address screen returns an id, and is sent with every preview request.
     */
    private long addrId = 0L;
    /**
     * Coupon balance as a decimal string, null until getContributeInfo succeeds; while null, taps
     * on the coupon row are ignored.
     */
    private String balanceMoney;
    /**
     * Amount due as a string from the latest preview; the coupon balance is compared against it
     * and it is shown in the coupon confirmation dialog.
     */
    private String actualTotal1;
    @BindView(R.id.rlwx)
    RelativeLayout rlwx;
    @BindView(R.id.rlel)
    RelativeLayout rlel;
    @BindView(R.id.rlzfb)
    RelativeLayout rlzfb;
    @BindView(R.id.rlsdzf)
    RelativeLayout rlsdzf;
    //weixin  1 支付宝 2  快捷支付 3 行动券 4
    private int typepayment = -1;
    /**
     * Message code that links the payV2 worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Tag of the first item of the first shop. The value 8 marks a points order, which hides ll,
     * shows prices in points and always pays with payType 3.
     */
    private int tagId;
    @BindView(R.id.tvcouponpay)
    TextView tvcouponpay;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;

    @Override
    protected int getLayout() {
        return R.layout.activity_submitorderdetails;
    }

    /**
     * Views must be bound before the requests start because every callback touches them, and the
     * adapter must be attached before orderDetail because its success clears and refills that
     * adapter.
     */
    @Override
    protected void init() {
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("提交订单");

        // Either extra may be absent; orderDetail sends orderItem whenever basketIds is null or
        // empty.
        basketIds = (ArrayList<Integer>) getIntent().getSerializableExtra("basketIds");
        orderItem = (HashMap<String, Object>) getIntent().getSerializableExtra("orderItem");
        getUser_2();
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv_orderformdetailsList = new Rlv_HeadSubmitdetailsList();
        rlv.setAdapter(rlv_orderformdetailsList);
        orderDetail();
        getContributeInfo();

    }

    /**
     * Shows only the payment rows whose open flag is 1. The default method is preselected only if
     * its row is also enabled; otherwise typepayment goes back to -1 so the user has to choose.
     * Example: defaultPay 2 with openZfb 0 selects no icon and leaves -1. defaultPay 4 matches no
     * branch and also ends at -1.
     */
    private void getUser_2() {
        unifiedCall.getUserinfo(new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {
                dataBean = new Gson().fromJson(data.toString(), UserInfoBean.class);
                if (dataBean.getOpenWx() == 1) {
                    rlwx.setVisibility(View.VISIBLE);
                }
                if (dataBean.getOpenYue() == 1) {
                    rlel.setVisibility(View.VISIBLE);
                }
                if (dataBean.getOpenZfb() == 1) {
                    rlzfb.setVisibility(View.VISIBLE);
                }
                if (dataBean.getOpenYl() == 1) {
                    rlsdzf.setVisibility(View.VISIBLE);
                }
                // typepayment is set first and then reset in the final else, so it keeps the
                // default only when a branch selected an icon.
                typepayment = dataBean.getDefaultPay();
                if (dataBean.getDefaultPay() == 1 && dataBean.getOpenWx() == 1) {
                    wxivselect.setSelected(true);
                } else if (dataBean.getDefaultPay() == 2 && dataBean.getOpenZfb() == 1) {
                    zfbivselect.setSelected(true);
                } else if (dataBean.getDefaultPay() == 3 && dataBean.getOpenYl() == 1) {
                    sdzfivselect.setSelected(true);
                } else {
                    typepayment = -1;
                }
            }

            @Override
            public void _onError(Object data) {
                MyToast.showToast(data.toString());
            }
        });
    }

    /**
     * Runs at start and again after an address is chosen, re-pricing the order and redrawing the
     * address, item list and totals.
     */
    private void orderDetail() {

        HashMap<String, Object> map = new HashMap<>();
        if (basketIds != null && basketIds.size() > 0) {
            map.put("basketIds", basketIds);
        } else {
            map.put("orderItem", orderItem);
        }
        // Sends 0 until the user has picked an address on the address screen.
        map.put("addrId", addrId);
        LogUili.getInstance().e(map.toString());
        // The dialog cannot be cancelled by the user, so each callback dismisses it.
        showWaitingDialog("数据加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .confirm(DemoApplication.getToken(), RetrofitService.convertMapToBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dismissWaitingDialog();
                        ConfirmBean confirmBean = JSONObject.parseObject(data.toString(), ConfirmBean.class);
                        // Clearing first keeps a rerun after an address change from listing the
                        // shops twice.
                        rlv_orderformdetailsList.clearData();
                        // Prices use the yuan sign unless the first item's tag switches them to
                        // points.
                        String priceType = "￥";
                        List<ConfirmBean.ShopCartOrdersBean> shopCartOrders = confirmBean.getShopCartOrders();
                        if (shopCartOrders != null && shopCartOrders.size() > 0) {
                            // Every shop is listed with its own items and remark; the first
                            // shop's first item decides the tag.
                            ConfirmBean.ShopCartOrdersBean shopCartOrdersBean = shopCartOrders.get(0);
                            // get(0) requires the first shop to have at least one discount group.
                            List<ConfirmBean.ShopCartOrdersBean.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCartItems = shopCartOrdersBean.getShopCartItemDiscounts().get(0).getShopCartItems();
                            ConfirmBean.UserAddrBean userAddr = confirmBean.getUserAddr();

                            // With an address, the filled row rl is shown and the empty prompt rl2
                            // is hidden; without one, the reverse. Both rows open the address
                            // picker.
                            if (userAddr != null && !"".equals(userAddr)) {
                                receiver.setText(userAddr.getReceiver() + "   " + userAddr.getMobile());
                                // Province, city, area and street are joined with no separator.
                                addr.setText(userAddr.getProvince().concat(userAddr.getCity())
                                        .concat(userAddr.getArea()
                                                .concat(userAddr.getAddr())));
                                rl.setVisibility(View.VISIBLE);
                                rl2.setVisibility(View.GONE);
                            } else {
                                rl2.setVisibility(View.VISIBLE);
                                rl.setVisibility(View.GONE);
                            }
                            // tagId changes only when the first group has items; otherwise it
                            // keeps its previous value.
                            if (shopCartItems != null && shopCartItems.size() > 0) {
                                tagId = shopCartItems.get(0).getTagId();
                                if (tagId == 8) {
                                    ll.setVisibility(View.GONE);
                                    priceType = "积分";
                                } else {
                                    ll.setVisibility(View.VISIBLE);
                                }
                            }
                            rlv_orderformdetailsList.setData(shopCartOrders);
                            // Refreshed on every preview so the coupon balance check uses the
                            // current total.
                            actualTotal1 = confirmBean.getActualTotal();

                            total.setText(priceType + confirmBean.getTotal());
                            // The discount always shows the yuan sign and comes from the first
                            // shop only.
                            discountMoney.setText("￥" + shopCartOrdersBean.getCouponReduce());
                            actualTotal.setText("实付款: " + priceType + confirmBean.getActualTotal());
                            price.setText(priceType + confirmBean.getActualTotal());
                        }
                        LogUili.getInstance().d(data.toString());
                    }

                    @Override
                    public void _onError(Object data) {
                        dismissWaitingDialog();
                        MyToast.showToast(data.toString());

                        LogUili.getInstance().d(data.toString());
                    }
                }));
    }

    /**
     * Serves both as a warning and as the coupon confirmation, chosen by the message text. The
     * exact "请选择支付方式" string gives a single-button notice whose confirm only closes the dialog.
     * Any other text, such as "" from Paymentinterface, asks the user to confirm paying
     * actualTotal1 with coupons, and confirm then calls normalPay(map). map is null only in notice
     * mode, where it is never used.
     */
    private void showDeleteDialog(String mergeItems, HashMap<String, Object> map) {
        View view = View.inflate(context, R.layout.dialog_zf, null);
        final RoundCornerDialog builder = new RoundCornerDialog(context, 0, 0, view, R.style.CustomDialog);
        builder.show();
        // Touching outside does not close the dialog; the user must use one of its buttons.
        builder.setCanceledOnTouchOutside(false);
        builder.setOnKeyListener(keylistener);
        TextView tv_mess = (TextView) view.findViewById(R.id.tv_message);
        TextView tv_confirm1 = (TextView) view.findViewById(R.id.tv_logout_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
        View view1 = view.findViewById(R.id.view);

        if ("请选择支付方式".equals(mergeItems)) {
            tv_mess.setText(mergeItems);
            tv_cancel.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            tv_mess.setText("请确定,是否使用行动券支付" + actualTotal1);
        }
        tv_confirm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same string test as above keeps the notice's confirm from starting a payment
                // with a null map.
                if (!"请选择支付方式".equals(mergeItems)) {
                    normalPay(map);
                }
                builder.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    /**
     * Sends one OrderShopParam per shop shown in the adapter. Remarks are looked up in the
     * adapter's contents map by shop id. The request body carries only this list.
     */
    private void submit() {
        ArrayList<OrderShopParam> orderShopParamList = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        // One entry per listed shop.
        for (ConfirmBean.ShopCartOrdersBean shop : rlv_orderformdetailsList.getData()) {
            OrderShopParam param = new OrderShopParam();
            param.setShopId(String.valueOf(shop.getShopId()));
            String remarks = rlv_orderformdetailsList.contents.get(shop.getShopId());
            // Remarks are sent only when the user typed some.
            if (!TextUtils.isEmpty(remarks)) {
                param.setRemarks(remarks);
            }
            orderShopParamList.add(param);
        }
        map.put("orderShopParam", orderShopParamList);
        LogUili.getInstance().e(map.toString());
        showWaitingDialog("数据加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .submit(DemoApplication.getToken(), RetrofitService.convertMapToBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        dismissWaitingDialog();
                        // Parsed into the submit bean; its orderNumbers string is handed straight
                        // to the payment step.
                        com.evbevia.shop.bean.submit submit = JSONObject.parseObject(data.toString(), com.evbevia.shop.bean.submit.class);
                        Paymentinterface(submit.getOrderNumbers());
                        LogUili.getInstance().d(data.toString());
                    }

                    @Override
                    public void _onError(Object data) {
                        dismissWaitingDialog();
                        MyToast.showToast(data.toString());
                        LogUili.getInstance().d(data.toString());
                    }
                }));
    }

    /**
     * Points orders (tagId 8) always pay through normalPay with payType 3, without a dialog,
     * whatever typepayment is. Otherwise typepayment maps to a server payType: 1 to 1 via wxpay, 2
     * to 2 via Zfbpay, 3 to 5 via sandFastPay, 4 to 4 after the coupon dialog. Example:
     * typepayment 3 sends payType 5. typepayment -1 does not reach here for non-points orders
     * because onViewClicked stops it.
     */
    private void Paymentinterface(String orderNumbers) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNumbers", orderNumbers);
        if (tagId == 8) {
            map.put("payType", 3);
            normalPay(map);
        } else {
            // This check stands apart from the chain below, but the values are exclusive, so only
            // one request is made.
            if (typepayment == 1) {
                map.put("payType", 1);
                wxpay(map);
            }
            if (typepayment == 2) {//支付宝
                map.put("payType", 2);
                Zfbpay(map);

            } else if (typepayment == 3) {//快捷支付
                map.put("payType", 5);
                sandFastPay(map);
            } else if (typepayment == 4) {//行动券支付
                map.put("payType", 4);
                // An empty message puts the dialog in confirmation mode, which calls normalPay
                // only if the user confirms.
                showDeleteDialog("", map);
            }
        }
    }

    //快捷支付
    public void sandFastPay(HashMap<String, Object> map) {
        showWaitingDialog("数据加载中...", false);
        unifiedCall.sandFastPay(map, new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {
                dismissWaitingDialog();
                LogUili.getInstance().e(data.toString());
                Intent intent = new Intent(context, Activity_WebviewPay.class);
                intent.putExtra("sandFastPay", data.toString());
                startActivity(intent);
                finish();

            }

            @Override
            public void _onError(Object data) {
                dismissWaitingDialog();
                LogUili.getInstance().e(data.toString());
                MyToast.showToast(data.toString());
            }
        });
    }

    /**
     * The response string is the order info that payV2 hands to PayTask.
     */
    private void Zfbpay(HashMap<String, Object> map) {
        showWaitingDialog("数据加载中...", false);
        unifiedCall.alipay(map, new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {
                dismissWaitingDialog();
                payV2(data.toString());
                LogUili.getInstance().e(new Gson().toJson(data));
            }

            @Override
            public void _onError(Object data) {
                dismissWaitingDialog();
                LogUili.getInstance().e(data.toString());
                MyToast.showToast(data.toString());
            }
        });
    }

    /**
     * Builds a PayReq from the server-supplied partner, prepay, nonce, timestamp, package and sign
     * fields, then sends it through IWXAPI. registerApp runs before sendReq. The screen finishes
     * right after sendReq, so the payment outcome is not handled here.
     */
    private void wxpay(HashMap<String, Object> map) {
        showWaitingDialog("数据加载中...", false);
        unifiedCall.pay(map, new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {
                dismissWaitingDialog();
                PayAppBean payAppBean = new Gson().fromJson(data.toString(), PayAppBean.class);
                LogUili.getInstance().e(new Gson().toJson(payAppBean));
                String APP_ID = "WX_APP_ID_PLACEHOLDER";
                IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
                api.registerApp(APP_ID);
                PayReq request = new PayReq();
                request.appId = APP_ID;
                request.partnerId = payAppBean.getPartnerId();
                request.prepayId = payAppBean.getPrepayId();
                request.nonceStr = payAppBean.getNonceStr();
                request.timeStamp = payAppBean.getTimeStamp();
                request.packageValue = payAppBean.getPackageValue();
                request.sign = payAppBean.getSign();
                api.sendReq(request);
                finish();
            }

            @Override
            public void _onError(Object data) {
                dismissWaitingDialog();
                LogUili.getInstance().e(data.toString());
                MyToast.showToast(data.toString());
            }
        });
    }

    //行动券支付
    public void normalPay(HashMap<String, Object> map) {
        showWaitingDialog("数据加载中...", false);
        unifiedCall.normalPay(map, new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {
                dismissWaitingDialog();
                startToActivity(Activity_Orderform.class);
                finish();
            }

            @Override
            public void _onError(Object data) {
                dismissWaitingDialog();
                LogUili.getInstance().e(data.toString());
                MyToast.showToast(data.toString());
            }
        });
    }

    /**
     * PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread. Its result map
     * is posted to mHandler as an SDK_PAY_FLAG message so the result is handled on the main
     * thread.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(Activity_NewSubmitDetails.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the activity, so it runs on the main thread. Success and failure both open
     * Activity_Orderform and finish this screen; failure also shows the result memo as a toast.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUili.getInstance().e("" + payResult);
                        Intent intent = new Intent(context, Activity_Orderform.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(context, Activity_Orderform.class);
                        startActivity(intent);
                        finish();
                        MyToast.showToast(payResult.getMemo());
                        LogUili.getInstance().e("" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The four payment rows behave like a radio group: each one selects its own icon, clears the
     * other three and sets typepayment to 1, 4, 2 or 3.
     */
    @OnClick({R.id.reminder, R.id.rl, R.id.rl2, R.id.rlwx, R.id.rlel, R.id.rlzfb, R.id.rlsdzf, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reminder:
                ReminderDialog();
                break;
            case R.id.rl:
            case R.id.rl2:
                // Both address rows open the address screen with Submit=1 under request code 1000,
                // which onActivityResult handles.
                Intent intent = new Intent(context, Activity_AddressAdministration.class);
                intent.putExtra("Submit", 1);
                startActivityForResult(intent, 1000);
                break;
            case R.id.rlwx:
                wxivselect.setSelected(true);
                ivselect2.setSelected(false);
                zfbivselect.setSelected(false);
                sdzfivselect.setSelected(false);
                typepayment = 1;
                break;
            case R.id.rlel:
                // The balance has not arrived yet, so the tap is ignored.
                if (balanceMoney == null) {
                    break;
                }
                // Both strings must parse as decimals, so the preview must have loaded
                // actualTotal1.
                BigDecimal balanceMoneyBig = new BigDecimal(balanceMoney);
                BigDecimal actualTotla = new BigDecimal(actualTotal1);
                // The balance must be strictly greater than the total. Example: balance "50.00"
                // and total "50" compare as 0 (compareTo ignores scale), so the toast shows and
                // the row is not selected.
                if (balanceMoneyBig.compareTo(actualTotla) > 0) {
                    typepayment = 4;
                    wxivselect.setSelected(false);
                    sdzfivselect.setSelected(false);
                    zfbivselect.setSelected(false);
                    ivselect2.setSelected(true);
                } else {
                    MyToast.showToast("行动券不足");
                }
                break;
            case R.id.rlzfb:
                zfbivselect.setSelected(true);
                wxivselect.setSelected(false);
                ivselect2.setSelected(false);
                sdzfivselect.setSelected(false);
                typepayment = 2;
                break;
            case R.id.rlsdzf:
                sdzfivselect.setSelected(true);
                zfbivselect.setSelected(false);
                wxivselect.setSelected(false);
                ivselect2.setSelected(false);
                typepayment = 3;
                break;
            case R.id.tv_confirm:
                // Non-points orders with no method are blocked here, which is why Paymentinterface
                // has no branch for -1.
                if (typepayment == -1 && tagId != 8) {
                    // -1 means no usable method is selected, so no order is submitted unless it
                    // is a points order, which needs no method.
                    showDeleteDialog("请选择支付方式", null);
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * Shows the HTML text shanContext from the user settings in a dialog that the confirm button
     * cancels.
     */
    public void ReminderDialog() {
        if (dataBean == null) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_reminder, null);
        final RoundCornerDialog builder = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        builder.show();
        TextView shanContext = (TextView) view.findViewById(R.id.shanContext);
        shanContext.setText(Html.fromHtml(dataBean.getShanContext()));
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
    }


    /**
     * Loads the coupon balance and keeps it as a string for the comparison in onViewClicked. It
     * also writes the balance into the coupon row's label. On failure balanceMoney stays null and
     * the coupon row ignores taps.
     */
    public void getContributeInfo() {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .getContributeInfo(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResultResponse(new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {
                ContributeInfo contributeInfo = new Gson().fromJson(data.toString(), ContributeInfo.class);
                balanceMoney = contributeInfo.getBalanceMoney();
                tvcouponpay.setText("行动券支付（剩余" + balanceMoney + ")");
            }

            @Override
            public void _onError(Object data) {
                LogUili.getInstance().e(data.toString());
                MyToast.showToast(data.toString());
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 answered with result 1001 counts; any other result, such as pressing
        // back, keeps the current address.
        if (requestCode == 1000 && resultCode == 1001) {
            // Defaults to 0 when the extra is missing, which orderDetail then sends as the address
            // id.
            addrId = data.getLongExtra("AddrId", 0L);
            LogUili.getInstance().e("" + addrId);
            orderDetail();
        }
    }
}
