/*
 * Shows a page with one image button that fetches shop configuration from the server and uses it
 * to open a WeChat mini program. A tap on tv_confirm reaches onBindClick, which calls
 * getSysConfig. getSysConfig sends the token-bearing request on the IO scheduler and receives the
 * callback on the main thread. On success, Gson turns the result into a ShopConfig, whose wxysid
 * and path fill a WXLaunchMiniProgram request sent through the WeChat open SDK. A waiting dialog
 * is shown before the request and closed in both the success and the error callback.
 */
package com.evbevia.shop.ui.activity.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.ShopConfig;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_PieceInheritance extends BaseActivity {
    @BindView(R.id.tv_confirm)
    ImageView tv_confirm;
    /**
     * Holds the activity itself, set in init; the success callback uses it later to create the
     * WeChat API object.
     */
    private Context context;

    @Override
    protected int getLayout() {
        return R.layout.activity_pieceinheritance;
    }

    @Override
    protected void init() {
        // Must run before tv_confirm is used; the generated binding fills the field and routes its
        // clicks to onBindClick.
        ButterKnife.bind(this);
        context = this;
        // A false dark-font flag gives light status bar text over this page.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    //获取微信小程序
    private void getSysConfig() {
        // Each outcome closes this dialog: both _onSuccess and _onError dismiss it first.
        showWaitingDialog("正在加载中...",false);
        // The request runs on the IO thread and its callbacks run on the main thread, so the
        // dialog, toast and WeChat calls inside them touch the UI from the right thread.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getShopConfig(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        dismissWaitingDialog();
                        // The response object's string form is parsed as JSON; wxysid and path are
                        // read from it for the request below.
                        ShopConfig shopConfig = new Gson().fromJson(o.toString(), ShopConfig.class);

                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        // 拉起小程序
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = shopConfig.getWxysid(); // 填小程序原始id
                        req.path = shopConfig.getPath(); //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                    @Override
                    public void _onError(Object msg) {
                        dismissWaitingDialog();
                        // The failure message is shown to the user and also logged.
                        MyToast.showToast(msg.toString());
                        LogUili.getInstance().d(msg.toString());
                    }
                }));
    }

    @OnClick({R.id.tv_confirm})
    public void onBindClick(View view) {
        // tv_confirm is the only id registered in @OnClick, so this check selects the one button.
        if ( view.getId() == R.id.tv_confirm) {
            getSysConfig();
            // Logged right after the request starts, before any response, because the request is
            // asynchronous.
            LogUili.getInstance().e("立即参与");
        }
    }
}
