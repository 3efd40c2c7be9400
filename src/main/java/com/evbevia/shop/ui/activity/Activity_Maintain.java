/*
 * Maintenance screen that holds the user until the status request succeeds. On every resume it
 * calls the status endpoint: a success opens ViewPagerActivity and finishes this screen, while an
 * error keeps it shown. The back key is swallowed. The contact button opens a WeChat
 * customer-service chat when the installed WeChat reports a high enough support level, and
 * otherwise shows a toast.
 */
package com.evbevia.shop.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.utils.MyToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 维护界面
 */
public class Activity_Maintain extends BaseActivity {

    private static final String APPID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.contactcustomer)
    TextView contactcustomer;
    /**
     * Set in init and used by CallCnter to create the WeChat API instance.
     */
    private Context context;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        context=this;
    }

    @OnClick({R.id.contactcustomer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contactcustomer:
                CallCnter();
                break;
        }

    }

    /**
     * Checking here rather than in init repeats the check each time the screen returns to the
     * foreground, for example after coming back from the chat.
     */
    @Override
    protected void onResume() {
        super.onResume();
        status();
    }

    public void status() {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().status()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object object) {
                        startToActivity(ViewPagerActivity.class);
                        finish();

                    }

                    // Errors are ignored, so the screen stays until a later resume succeeds.
                    @Override
                    public void _onError(Object object) {
                    }
                }));
    }


    /**
     * Description 联系管理员
     **/
    private void CallCnter() {
        // 通过WXAPIFactory工厂获取IWXAPI的实例
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, APPID);

        // Any support level below this minimum falls through to the toast, and no request is sent.
        if (wxapi.getWXAppSupportAPI() >= 671090490) {//是否支持客服接口
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";// 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
            wxapi.sendReq(req);
        } else MyToast.showToast("您的微信版本过低或未安装微信，暂不支持！");
    }

    //屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning before super.onKeyDown keeps the back key from reaching the Activity's default
        // handling. Other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;//屏蔽返回键
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_maintain;
    }


}
