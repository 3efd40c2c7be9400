/*
 * Shows a paged list of the user's orders, filtered by a status code given at creation, and runs
 * the actions offered on each order. Loading goes through myOrder. It restarts from page 1 when
 * the fragment becomes visible, on pull-to-refresh, or after normalPay succeeds, and it moves one
 * page on load-more. Item buttons store the tapped order in recordsBean, which the confirm dialogs
 * and their network callbacks later update or remove. Paying either calls the server directly or
 * opens a bottom sheet whose channels are switched on by the user info in dataBean; the WeChat,
 * Alipay and web-page channels then hand off to those flows.
 */
package com.evbevia.shop.ui.activity.orderform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseFragment;
import com.evbevia.shop.bean.MyOrder;
import com.evbevia.shop.bean.PayAppBean;
import com.evbevia.shop.bean.PayResult;
import com.evbevia.shop.bean.UserInfoBean;
import com.evbevia.shop.ui.activity.Activity_WebviewPay;
import com.evbevia.shop.ui.activity.Activity_check;
import com.evbevia.shop.ui.adapter.Rlv_OrderformList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.Saveimage;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.view.RoundCornerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_OrderformList extends BaseFragment {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvno)
    TextView tvno;
    /**
     * Set from getContext() in init and used for every dialog, layout manager and intent built
     * later.
     */
    private Context context;
    /**
     * The status filter given to newInstance; myOrder sends it unchanged as the "status" request
     * parameter.
     */
    private String bettingCode;
    private Rlv_OrderformList rlv_orderformList;
    /**
     * Number of the last requested page, starting at 1; load-more increments it, reloads reset it,
     * and a failed later page rolls it back in myOrder.
     */
    private int page=1;
    UnifiedCall unifiedCall=new UnifiedCall();
    /**
     * User info from the last successful getUser call; it stays null until then, which trend
     * checks before building its chooser.
     */
    private UserInfoBean dataBean;
    /**
     * The order whose button was tapped last; the dialogs and the cancel, receipt and delete
     * callbacks act on this object, not on a list position.
     */
    private MyOrder.RecordsBean recordsBean;

    /**
     * Stores the code under "bettingCode" in the arguments so init can read it back; a fragment
     * created without these arguments has null getArguments(), and init would throw.
     */
    public static Fragment_OrderformList newInstance(String bettingCode) {
        Fragment_OrderformList fragmentBetting = new Fragment_OrderformList();
        Bundle args = new Bundle();
        args.putString("bettingCode", bettingCode);
        fragmentBetting.setArguments(args);
        return fragmentBetting;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_orderformlist;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    protected void init(View rootView) {
        context = getContext();
        bettingCode=getArguments().getString("bettingCode");
        // adapter() must run first because it creates rlv_orderformList, which the refresh
        // callbacks clear and the order replies fill.
        adapter();
        setPullRefresher();
    }

    /**
     * Fetches the user info and parses it into dataBean with Gson; an error only shows a toast and
     * leaves dataBean as it was, null on the first load.
     */
    private void getUser() {
        unifiedCall.getUserinfo(new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                dataBean = new Gson().fromJson(result.toString(), UserInfoBean.class);

            }

            @Override
            public void _onError(Object result) {
                MyToast.showToast(result.toString());

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUili.getInstance().e(isVisibleToUser+"");
        // Reloads only when the page is both shown and resumed; this covers switching to an
        // already resumed page, and onResume covers coming back to a page already shown. Each
        // reload starts at page 1 with an emptied list and also refreshes dataBean.
        if(isVisibleToUser&&isResumed()) {
            page=1;
            if(rlv_orderformList!=null) {
                rlv_orderformList.clearData();
            }

              myOrder(page);
            getUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reload as in setUserVisibleHint, guarded by the visibility hint so pages kept alive
        // but not shown do not fetch.
        if(getUserVisibleHint()) {
            page=1;
            if(rlv_orderformList!=null) {
                rlv_orderformList.clearData();
            }
            myOrder(page);
            getUser();
        }

    }

    /**
     * Wires the list's two buttons by order status. The first button pays for status 1, confirms
     * receipt for 3, and saves the product image for 5 when the delivery type is "virtually". The
     * second cancels for 1, opens Activity_check with the order number for 3, and deletes for 5 or
     * 6. Any other status does nothing.
     */
    private void adapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rlv.setLayoutManager(layoutManager);
        rlv_orderformList=new Rlv_OrderformList();
        rlv.setAdapter(rlv_orderformList);
        rlv_orderformList.setOnItemClickListener(new Rlv_OrderformList.OnItemClickListenerselect() {
            @Override
            public void click(View view, int position, ArrayList<MyOrder.RecordsBean> data) {
                recordsBean = data.get(position);
                int status = recordsBean.getStatus();
                if (status==1) {
                    // Assumes the order has at least one line item; get(0) on an empty list throws
                    // IndexOutOfBoundsException. Only the first item's tag decides the payment
                    // route.
                    int tagId=recordsBean.getOrderItemDtos().get(0).getTagId();

                    Paymentinterface(recordsBean.getOrderNumber(),tagId);
                    LogUili.getInstance().e("去支付");
                }
                if (status==3) {

                    // The message text also acts as the action key: showDeleteDialog compares it
                    // against these exact strings, so the wording here and there must stay
                    // identical.
                    showDeleteDialog(recordsBean.getOrderNumber(),"是否确定收货？");

                }
                if (status==5) {
                    String dvyType = recordsBean.getDvyType();
                    if(dvyType!=null){
                        if("virtually".equals(dvyType)){
                            Permissions();
                        }
                    }
                }
            }

        });
        rlv_orderformList.setOnItemClickListener2(new Rlv_OrderformList.OnItemClickListenerselect2() {
            @Override
            public void click(View view, int position, ArrayList<MyOrder.RecordsBean> data) {
                recordsBean = data.get(position);
                int status = recordsBean.getStatus();
                if (status==1) {

                    showDeleteDialog(recordsBean.getOrderNumber(),"您确定要取消吗？");

                }
                if (status==3) {
                    Intent intent=new Intent(context,Activity_check.class);
                    intent.putExtra("orderNumber",recordsBean.getOrderNumber());
                    startActivity(intent);
                    LogUili.getInstance().e("查看物流");

                }
                if (status==6||status==5) {

                    showDeleteDialog(recordsBean.getOrderNumber(),"您确定要删除吗？");

                }
            }

        });

    }

    /**
     * Asks for MANAGE_EXTERNAL_STORAGE through XXPermissions before saving a picture. Only a full
     * grant proceeds. The download runs on a new thread because it is network I/O, and the save
     * plus the toast are posted back to the UI thread.
     */
    private void Permissions() {
        XXPermissions.with(context).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            // Only the first item's picture is fetched, and recordsBean is read
                            // when the thread runs, so it is whatever order was tapped last.
                            Bitmap netImageByUrl = Saveimage.getNetImageByUrl(recordsBean.getOrderItemDtos().get(0).getPic());
                            Activity activity = getActivity();
                            // If the fragment was detached while the image downloaded, nothing is
                            // saved.
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Saveimage.saveBitmap(context, netImageByUrl);
                                    MyToast.showToast("已保存到手机相册");
                                }
                            });

                        }
                    }.start();


                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // When the user chose never to be asked again, the app's permission settings page
                // is opened so the permission can be granted there.
                if (never) {
                    MyToast.showToast("被永久拒绝授权，请手动授予权限");
                    XXPermissions.startPermissionActivity(getContext(), permissions);
                } else {
                    MyToast.showToast("获取权限失败");
                }
            }
        });
    }

    /**
     * Picks the route from the first item's tagId. For 8, the map {orderNumbers: N, payType: 3}
     * goes straight to normalPay with no chooser. Any other value opens the channel chooser in
     * trend, which adds payType itself.
     */
    private void Paymentinterface(String ordernumber,int tagId) {
        HashMap<String,Object>map=new HashMap<>();
        map.put("orderNumbers",ordernumber);
        if(tagId==8) {
            map.put("payType",3);
            normalPay(map);
        }
        else{
            trend(map);
        }

    }
    /**
     * Confirmation for the payType 4 channel: it shows recordsBean's actual total and calls
     * normalPay with the given map only when confirmed. Touching outside does not close it, and
     * key presses go through keylistener.
     */
    private void showDeleteDialog(HashMap<String, Object> map) {
        View inflate=View.inflate(context, R.layout.dialog_zf,null);
        final RoundCornerDialog roundCornerDialog=new RoundCornerDialog(context,0,0,inflate,R.style.CustomDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message=inflate.findViewById(R.id.tv_message);
        TextView tv_logout_confirm=inflate.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel=inflate.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("请确定,是否使用行动券支付"+recordsBean.getActualTotal());
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalPay(map);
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
    /**
     * Posts the map to the server's normal payment call behind a waiting dialog. On success the
     * list reloads from page 1 so the paid order shows its new status; on error the message is
     * toasted.
     */
    public void normalPay(HashMap<String,Object> map) {
        showWaitingDialog("数据加载中...");
        unifiedCall.normalPay(map,new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                dismissWaitingDialog();
                page=1;
                if(rlv_orderformList!=null) {
                    rlv_orderformList.clearData();
                }
                myOrder(page);
            }

            @Override
            public void _onError(Object result) {
                LogUili.getInstance().e(result.toString());
                MyToast.showToast(result.toString());
                dismissWaitingDialog();

            }
        });
    }

    /**
     * Renders dataBean's text as HTML; it is reached only from the chooser in trend, after
     * dataBean was checked to be non-null.
     */
    public void ReminderDialog() {

        View inflate=View.inflate(context, R.layout.dialog_reminder,null);
        final RoundCornerDialog roundCornerDialog=new RoundCornerDialog(context,0,0,inflate,R.style.RoundCornerDialog);
        roundCornerDialog.show();
        TextView shanContext=inflate.findViewById(R.id.shanContext);
        shanContext.setText(Html.fromHtml(dataBean.getShanContext()));
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.cancel();
            }
        });


    }


    /**
     * Builds the bottom-sheet chooser for one order. map already holds orderNumbers, and each
     * channel adds its own payType before sending. Every listener captures the same map object, so
     * the payType of the channel chosen last is the one sent.
     */
    private void trend(HashMap<String,Object> map) {
        if(dataBean==null) {
            MyToast.showToast("数据加载中...");
            getUser();
            return;
        }
        View dialog__paybution=View.inflate(context, R.layout.dialog_paybution, null);
        Dialog shareDialog = new Dialog(context, R.style.CustomDialog);
        //创建数组
        ArrayList<LinearLayout> LinearLayouts=new ArrayList();
        LinearLayout tjLayout1=(LinearLayout) dialog__paybution.findViewById(R.id.tj_layout1);

        TextView sdzf=dialog__paybution.findViewById(R.id.sdzf);
        LinearLayout ll=dialog__paybution.findViewById(R.id.ll);
        // This chooser reads dataBean, which is set only in getUser's success callback. If that
        // user-info request has not returned yet, it is sent again and the chooser is not shown.
        if(dataBean.getOpenYl()==1) {
            // The row ll is a separate channel, shown when openYl is 1, which sends payType 5 to
            // sandFastPay.
            ll.setVisibility(View.VISIBLE);
        }
        else {
            ll.setVisibility(View.GONE);
        }
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                map.put("payType",5);
                sandFastPay(map);
                shareDialog.cancel();
            }
        });

        sdzf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReminderDialog();
            }
        });
        //添加第一行按钮到list集合中
        LinearLayouts.add(tjLayout1);
        //给每个按钮添加事件监听
        for (int i=0;i<LinearLayouts.size();i++){
            // Only direct TextView children of tj_layout1 are treated as channels, and they are
            // recognised by their displayed label. A label changed in the layout or translated
            // would neither be hidden by its flag nor dispatched on click.
            LinearLayout linearLayout=LinearLayouts.get(i);
            //循环到某一个L控件中查找子控件
            for (int j=0;j<linearLayout.getChildCount();j++){
                //获取他的子组件是否是TextView类型
                if (linearLayout.getChildAt(j) instanceof TextView){
                    //如果是，就强转成TextView类型
                    TextView textView=(TextView)linearLayout.getChildAt(j);
                    //取出TextView里面的字符串信息
                    String buttonText=textView.getText().toString();
                    if(buttonText.equals("微信支付")) {
                        if(dataBean.getOpenWx()==1) {
                            textView.setVisibility(View.VISIBLE);
                        }
                        else {
                            textView.setVisibility(View.GONE);
                        }

                    }
                    if(buttonText.equals("支付宝支付")) {
                        if(dataBean.getOpenZfb()==1) {
                            textView.setVisibility(View.VISIBLE);
                        }
                        else {
                            textView.setVisibility(View.GONE);
                        }
                    }
                    if(buttonText.equals("行动券支付")) {
                        if(dataBean.getOpenYue()==1) {
                            textView.setVisibility(View.VISIBLE);
                        }
                        else {
                            textView.setVisibility(View.GONE);
                        }
                    }
                    // Each listener rereads the label at click time and maps it to a payType:
                    // WeChat 1, Alipay 2, coupon 4 after a confirm dialog. The sheet closes after
                    // any click, even for a label that matched nothing.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String buttonText=textView.getText().toString();
                            if(buttonText.equals("微信支付")) {
                                map.put("payType",1);

                                showWaitingDialog("数据加载中...");
                                unifiedCall.pay(map,new ResponseInterface() {
                                    @Override
                                    public void _onSuccess(Object result) {
                                        dismissWaitingDialog();
                                        // The server reply supplies the fields of a WeChat PayReq;
                                        // sendReq only hands the request to the WeChat app, and
                                        // its outcome is not handled in this class.
                                        PayAppBean payAppBean = new Gson().fromJson(result.toString(), PayAppBean.class);
                                        LogUili.getInstance().e(new Gson().toJson(payAppBean));
                                        IWXAPI wxapi = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID");
                                        wxapi.registerApp("YOUR_WX_APP_ID");
                                        PayReq payReq = new PayReq();
                                        payReq.appId = "YOUR_WX_APP_ID";
                                        payReq.partnerId = payAppBean.getPartnerId();
                                        payReq.prepayId = payAppBean.getPrepayId();
                                        payReq.nonceStr = payAppBean.getNonceStr();
                                        payReq.timeStamp = payAppBean.getTimeStamp();
                                        payReq.packageValue = payAppBean.getPackageValue();
                                        payReq.sign = payAppBean.getSign();
                                        wxapi.sendReq(payReq);

                                    }

                                    @Override
                                    public void _onError(Object result) {
                                        LogUili.getInstance().e(result.toString());
                                        MyToast.showToast(result.toString());
                                        dismissWaitingDialog();

                                    }
                                });
                            }
                            else if(buttonText.equals("支付宝支付")) {
                                map.put("payType",2);
                                Zfbpay(map);
                            }
                            else if(buttonText.equals("行动券支付")) {
                                map.put("payType",4);
                                showDeleteDialog(map);
                            }
                            shareDialog.cancel();
                        }
                    });

                }

            }
        }

        dialog__paybution.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.cancel();
            }
        });
        shareDialog.setContentView(dialog__paybution);

        //设置窗口的位置
        Window dialogWindow = shareDialog.getWindow();

        // Full width, wrapped height and bottom gravity turn the dialog into a bottom sheet that
        // slides in with AnimBottom.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        shareDialog.show();
        dialogWindow.setGravity(Gravity.BOTTOM);

    }
    /**
     * Asks the server for an Alipay order string and passes it to payV2; errors only close the
     * waiting dialog and show a toast.
     */
    private void Zfbpay(HashMap<String,Object> map) {
        showWaitingDialog("数据加载中...");
        unifiedCall.alipay(map,new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                dismissWaitingDialog();
                payV2(result.toString());
                LogUili.getInstance().e(new Gson().toJson(result));


            }

            @Override
            public void _onError(Object result) {
                dismissWaitingDialog();
                LogUili.getInstance().e(result.toString());
                MyToast.showToast(result.toString());

            }
        });
    }

    /**
     * Sends the map to the server's sandFastPay call and opens Activity_WebviewPay with the
     * returned text as the "sandFastPay" extra, plus a fixed "return" extra.
     */
    public void  sandFastPay(HashMap<String,Object> map) {
        showWaitingDialog("数据加载中...");
        unifiedCall.sandFastPay(map,new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                dismissWaitingDialog();
                LogUili.getInstance().e(result.toString());
                Intent intent=new Intent(context, Activity_WebviewPay.class);
                intent.putExtra("sandFastPay",result.toString());
                intent.putExtra("return","return");
                startActivity(intent);

            }

            @Override
            public void _onError(Object result) {
                dismissWaitingDialog();
                LogUili.getInstance().e(result.toString());
                MyToast.showToast(result.toString());

            }
        });

    }

    /**
     * The what code that tags Alipay results sent to mHandler, so handleMessage can tell them
     * apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 必须异步调用
     */
    public void payV2( String orderInfo) {


        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and the
        // result map is passed to mHandler for the main-thread work.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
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
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. It wraps the result map in a PayResult and toasts either success or
     * the returned memo.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        LogUili.getInstance().e(payResult+"");
                        MyToast.showToast("支付成功");

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        MyToast.showToast(payResult.getMemo());
                        LogUili.getInstance().e(payResult+"");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Requests one page of ten orders for this fragment's status filter with the stored token,
     * sent on the IO scheduler with the reply handled on the main thread. The parameter page is
     * the page requested, which may differ from the field by the time the reply arrives.
     */
    private void myOrder(int page) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("size",10);
        map.put("current",page);
        map.put("status",bettingCode);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().myOrder(DemoApplication.getToken(),map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onError(Object result) {
                        // Rolls back a failed load-more so the next one asks for the same page.
                        // Example: pages 1 and 2 are loaded, load-more sets page to 3, the request
                        // fails, page returns to 2, and the next load-more requests 3 again. The
                        // equality check skips the rollback if a refresh has already reset the
                        // field.
                        if (page > 1 && Fragment_OrderformList.this.page == page) {
                            Fragment_OrderformList.this.page--;
                        }
                        MyToast.showToast(result.toString());
                        LogUili.getInstance().d(result.toString());
                    }

                    @Override
                    public void _onSuccess(Object result) {
                        MyOrder myOrder = JSONObject.parseObject(result.toString(), MyOrder.class);
                        List<MyOrder.RecordsBean> records = myOrder.getRecords();
                        // The empty notice appears only when page 1 comes back empty; an empty
                        // later page leaves the list and the notice as they were.
                        if(Fragment_OrderformList.this.page==1&&(records==null||records.size()==0)) {
                            tvno.setVisibility(View.VISIBLE);
                        }
                        if(records!=null&&records.size()>0) {
                            rlv_orderformList.setData(records);
                            // Visibility is decided from all the data the adapter holds, not from
                            // this page alone.
                            if(rlv_orderformList.getData().size()>0) {
                                rlv.setVisibility(View.VISIBLE);
                                tvno.setVisibility(View.GONE);
                            }
                            else {
                                rlv.setVisibility(View.GONE);
                                tvno.setVisibility(View.VISIBLE);
                            }

                        }
                        LogUili.getInstance().d(result.toString());

                    }
                }));

    }
    /**
     * Two-button confirm dialog that also picks the action by comparing message with the three
     * literal texts used by the item buttons: cancel, delete or receipt. A message that matches
     * none of them just closes the dialog.
     */
    private void showDeleteDialog(String ordernumber, String message) {
        View inflate=View.inflate(context, R.layout.dialog_two_btn,null);
        final RoundCornerDialog roundCornerDialog=new RoundCornerDialog(context,0,0,inflate,R.style.CustomDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message=inflate.findViewById(R.id.tv_message);
        TextView tv_logout_confirm=inflate.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel=inflate.findViewById(R.id.tv_logout_cancel);
        tv_message.setText(message);
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(message.equals("您确定要取消吗？")) {
                   cancel(ordernumber);
                }
                else if(message.equals("您确定要删除吗？")) {
                    deleteMemberOrder(ordernumber);
                }
                else if(message.equals("是否确定收货？")) {
                    receipt(ordernumber);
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

    private void deleteMemberOrder(String orderNumber) {
        showWaitingDialog("正在加载中...");
        unifiedCall.deleteMemberOrder(orderNumber, new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                dismissWaitingDialog();
                // On success the order is removed from the adapter by the recordsBean object
                // instead of reloading from the server.
                rlv_orderformList.remove(recordsBean);
                rlv_orderformList.notifyDataSetChanged();
                MyToast.showToast("删除成功");
            }

            @Override
            public void _onError(Object result) {
                dismissWaitingDialog();
                MyToast.showToast(result.toString());
            }
        });
    }

    private void cancel(String orderNumber) {
        showWaitingDialog("正在加载中...");
        unifiedCall.cancel(orderNumber, new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                dismissWaitingDialog();
                // Marks recordsBean with status 6 locally instead of reloading; with that status
                // the item's second button then offers deletion.
                recordsBean.setStatus(6);
                rlv_orderformList.notifyDataSetChanged();
                MyToast.showToast("取消成功");

            }

            @Override
            public void _onError(Object result) {
                dismissWaitingDialog();
                MyToast.showToast(result.toString());

            }
        });

    }

    private void receipt(String orderNumber) {
        showWaitingDialog("正在加载中...");
        unifiedCall.receipt(orderNumber, new ResponseInterface() {
            @Override
            public void _onSuccess(Object result) {
                dismissWaitingDialog();
                // Sets recordsBean to status 5 locally; the second button then offers deletion,
                // and for delivery type "virtually" the first button saves the picture.
                recordsBean.setStatus(5);
                rlv_orderformList.notifyDataSetChanged();
                MyToast.showToast("收货成功");

            }

            @Override
            public void _onError(Object result) {
                dismissWaitingDialog();
                MyToast.showToast(result.toString());

            }
        });

    }

    /**
     * Installs the classic header and footer, and delays both refresh and load-more by 1000 ms
     * before touching the list.
     */
    private void setPullRefresher() {
        RefreshHeader refreshheader = new ClassicsHeader(context);
        RefreshFooter refreshfooter = new ClassicsFooter(context);
        refreshLayout.setRefreshHeader(refreshheader);
        refreshLayout.setRefreshFooter(refreshfooter);//设置刷新Footer
        //刷新
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            //加载
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Increments page and requests it. The footer closes right after the
                        // request is sent, not when the reply arrives, and resetNoMoreData keeps
                        // load-more enabled.
                        page++;

                        myOrder(page);
                        refreshlayout.finishLoadmore();
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }

            //刷新
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Empties the adapter before going back to page 1, so the fresh first page
                        // starts from an empty list.
                        if(rlv_orderformList!=null) {
                            rlv_orderformList.clearData();
                        }
                        page=1;

                        myOrder(page);
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                    }
                }, 1000);
            }
        });
    }

}
