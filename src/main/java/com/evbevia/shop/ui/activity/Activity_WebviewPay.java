/*
 * Shows a card-payment page in a JavaScript-bridge web view and lets the page close the screen.
 * init reads the page URL from the "sandFastPay" extra and a return marker from the "return"
 * extra, and shows a waiting dialog. initView then enables DOM storage, JavaScript and
 * geolocation, installs the page and chrome clients, and loads the URL. The chrome client closes
 * the dialog when progress reaches 100. initListener registers two JS handlers: "onFinish" loads
 * the bundled error page and finishes, and "existAndroid" finishes, first opening the order list
 * when no return marker was passed.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.tamic.jswebview.browse.CallBackFunction;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.browse.JsWeb.JsHandler;
import com.tamic.jswebview.view.ProgressBarWebView;
import com.evbevia.shop.R;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.ui.activity.orderform.Activity_Orderform;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.view.widget.ProgressView;

import java.util.ArrayList;
import java.util.Map;

public class Activity_WebviewPay extends BaseActivity {

    private ProgressBarWebView mProgressBarWebView;
    private ProgressView progressBar;
    private ArrayList<String> mHandlers;
    /**
     * Null when the "return" extra is missing; existAndroid treats null or empty as "no return
     * target".
     */
    private String getback;

    /**
     * Because this starts non-null, init always replaces it with the "sandFastPay" extra, which
     * may itself be null.
     */
    private String urlparms="http://203.0.113.10/";

    public Activity_WebviewPay() {
        mHandlers = new ArrayList<>();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().fullScreen(true).statusBarDarkFont(true).init();
        mProgressBarWebView = (ProgressBarWebView) findViewById(R.id.jsbridgeWebView);//WebView
        progressBar = (ProgressView) findViewById(R.id.progressBar);//动画
        getback=getIntent().getStringExtra("return");
        /**跳传过来的url*/
        if (urlparms != null )
            urlparms=getIntent().getStringExtra("sandFastPay");
        ((TextView) findViewById(R.id.tvTitle)).setText("银联快捷支付");
        // Stays up until onProgressChanged reports 100 and dismisses it.
        showWaitingDialog("正在加载中，请稍后...",false);

        initView();
        initListener();
    }

    public void initView() {
        mProgressBarWebView.getWebView().getSettings().setDomStorageEnabled(true);
        mProgressBarWebView.getWebView().getSettings().setJavaScriptEnabled(true);
        mProgressBarWebView.getWebView().getSettings().setGeolocationEnabled(true);// 启用地理定位
        mProgressBarWebView.setWebViewClient(new CustomWebViewClient(mProgressBarWebView.getWebView()) {


            @Override
            public String onPageError(String message) {
                // Supplies the bundled error page for every page error, whatever the message.
                return "file:///android_asset/error.html";
            }

            @Override
            public Map<String, String> onPageHeaders(String message) {
                // Returns null for every message, so no header map is supplied.
                return null;
            }

        });


        WebChromeClient webChromeClient = new WebChromeClient(){
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The arguments are origin, allow and retain: each prompt grants location to that
                // origin, and the grant is not remembered for later prompts.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUili.getInstance().e("-----:" + newProgress);
                // Only exactly 100 closes the dialog; lower values are logged again. Each page
                // that finishes loading triggers another dismiss call.
                if (newProgress < 100) {
                    LogUili.getInstance().e("-----:" + newProgress);
                } else {
                    dismissWaitingDialog();
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        mProgressBarWebView.getWebView().setWebChromeClient(webChromeClient);
        // Loaded after both clients are installed, so the first page's progress and errors already
        // go through them.
        mProgressBarWebView.loadUrl(urlparms);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_webviewpay;
    }

    /**
     * 点击后退按钮时加载错误页并关闭
     *
     * @param view
     */
    @Override
    public void onFinish(View view) {
        /**cangoback判断是否能回退*/
        if (mProgressBarWebView.getWebView().canGoBack()) {

            mProgressBarWebView.loadUrl("file:///android_asset/error.html");

        } else {

            mProgressBarWebView.loadUrl("file:///android_asset/error.html");
        }
        // The canGoBack branches load the same error page, so the result is always the error page
        // request followed by finish.
        finish();
    }

    /**
     * Reached from the page's "onFinish" JS call; it takes the same steps as the View overload
     * above.
     */
    public void onFinish() {
        if (mProgressBarWebView.getWebView().canGoBack()) {
            mProgressBarWebView.loadUrl("file:///android_asset/error.html");

        } else {


            /**  这个进入error界面 */
            mProgressBarWebView.loadUrl("file:///android_asset/error.html");
        }
        finish();
    }

    private void initListener() {
        setBarWebView();


    }

    private void setBarWebView() {

        // One callback is registered for every name in this list, which is why the handler below
        // checks the name before it acts.
        mHandlers.add("onFinish");
        mProgressBarWebView.registerHandlers(mHandlers, new JsHandler() {
            @Override
            public void OnHandler(String handlerName, String data, CallBackFunction function) {
                if ("onFinish".equals(handlerName)) {

                    onFinish();
                }
            }
        });

        // 注册到js的处理器
        mProgressBarWebView.registerHandler("existAndroid", new JsHandler() {
            @Override
            public void OnHandler(String handlerName, String data, CallBackFunction function) {
                // With no return marker (null or ""), the order list is opened before this screen
                // closes; otherwise the screen only closes. The JS callback function is never
                // invoked.
                if(getback==null||"".equals(getback)){

                    startToActivity(Activity_Orderform.class);
                }
                finish();
            }
        });




    }
}
