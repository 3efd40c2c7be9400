/*
 * Receives WeChat Pay SDK callbacks for the app. onCreate builds the SDK API object and hands it
 * the launching intent, and onNewIntent hands over later intents the same way; the SDK then calls
 * onReq or onResp. onResp handles payment results by logging them, showing a toast, optionally
 * opening the order form screen and closing this activity. It then clears the shared
 * TypeMapUtlis.paytyes flag.
 */
package com.evbevia.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evbevia.shop.ui.activity.orderform.Activity_Orderform;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.TypeMapUtlis;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API must exist before handleIntent, since onNewIntent reuses this same field.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUili.getInstance().e("onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUili.getInstance().e("onResp");
        LogUili.getInstance().e(new Gson().toJson(resp));
        // Other response types skip this block but still reach the paytyes reset below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                LogUili.getInstance().e("支付成功");
                // When paytyes holds the order-list marker, no new order form opens and only this
                // activity closes.
                if (!TypeMapUtlis.paytyes.equals("订单列表")) {
                    startActivity(new Intent(this, Activity_Orderform.class));
                }
                finish();
                MyToast.showToast("支付成功");
            } else {
                if (!TypeMapUtlis.paytyes.equals("订单列表")) {
                    startActivity(new Intent(this, Activity_Orderform.class));
                }
                finish();
                LogUili.getInstance().e("支付失败");
                MyToast.showToast("支付失败");
            }
        }
        //初始化参数为空
        TypeMapUtlis.paytyes = "";
    }
}
