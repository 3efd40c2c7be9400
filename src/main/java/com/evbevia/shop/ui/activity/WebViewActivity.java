/*
 * Shows a titled web page in a progress-bar web view, taking the title and URL from the intent.
 * The allurl extra "true" means the URL is used as is; otherwise it is a path under
 * NetWork.BaseUrl. initView turns on DOM storage, JavaScript and geolocation, sends page errors to
 * a bundled error page, grants location only to the base origin, then loads. setBarWebView lets
 * the page call "onFinish" to close the screen.
 */
package com.evbevia.shop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.tamic.jswebview.browse.CallBackFunction;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.browse.JsWeb.JavaCallHandler;
import com.tamic.jswebview.browse.JsWeb.JsHandler;
import com.tamic.jswebview.view.ProgressBarWebView;
import com.evbevia.shop.R;
import com.evbevia.shop.utils.AndroidBug5497Workaround;
import com.evbevia.shop.utils.Comm;
import com.evbevia.shop.utils.network.NetWork;

import java.util.ArrayList;
import java.util.Map;

public class WebViewActivity extends AppCompatActivity {
    private ProgressBarWebView mProgressBarWebView;
    private Activity activity;
    private ArrayList<String> mHandlers = new ArrayList<>();
    private String urlparms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_webview);
        AndroidBug5497Workaround.assistActivity(this);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .transparentNavigationBar()  //透明导航栏
                .fullScreen(true)
                .statusBarDarkFont(true)
                .init();
        mProgressBarWebView = (ProgressBarWebView) findViewById(R.id.jsbridgeWebView);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        Intent intent = getIntent();
        String allurl = intent.getStringExtra(Comm.allurl);
        tvTitle.setText(intent.getStringExtra(Comm.webtitle));
        // Only the exact string "true" selects the full URL; "TRUE" or a missing extra makes the
        // value a path joined to BaseUrl with "/".
        if (allurl != null && "true".equals(allurl)) {
            urlparms = intent.getStringExtra(Comm.urlparms);
        } else {
            urlparms = NetWork.BaseUrl + "/" + intent.getStringExtra(Comm.urlparms);
        }
        initView();
        initListener();
    }

    public void initView() {
        mProgressBarWebView.getWebView().getSettings().setDomStorageEnabled(true);
        mProgressBarWebView.getWebView().getSettings().setJavaScriptEnabled(true);
        mProgressBarWebView.getWebView().getSettings().setGeolocationEnabled(true);
        mProgressBarWebView.setWebViewClient(new CustomWebViewClient(mProgressBarWebView.getWebView()) {
            @Override
            public String onPageError(String url) {
                // Every page error is answered with the bundled error.html asset instead of the
                // failed URL.
                return "file:///android_asset/error.html";
            }

            @Override
            public Map<String, String> onPageHeaders(String url) {
                return null;
            }
        });
        // 加入允许地理位置访问的权限
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            /**
             * 重写以接收地理位置信息
             */
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                // Location is granted only when the origin's scheme and authority (host plus any
                // port) match the base URL's, ignoring case; the final false means the choice is
                // not remembered, so each request is decided again.
                Uri base = Uri.parse(NetWork.BaseUrl);
                Uri from = Uri.parse(origin);
                boolean allow = base.getScheme() != null && base.getScheme().equalsIgnoreCase(from.getScheme())
                        && base.getAuthority() != null && base.getAuthority().equalsIgnoreCase(from.getAuthority());
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
        mProgressBarWebView.getWebView().setWebChromeClient(mWebChromeClient);
        mProgressBarWebView.loadUrl(urlparms);
    }

    public void onFinish(View view) {
        // The View overload matches a click-handler signature; the no-argument one below does the
        // same and is called from the bridge handler.
        mProgressBarWebView.getWebView().canGoBack();
        mProgressBarWebView.loadUrl("file:///android_asset/error.html");
        finish();
    }

    public void onFinish() {
        mProgressBarWebView.getWebView().canGoBack();
        mProgressBarWebView.loadUrl("file:///android_asset/error.html");
        finish();
    }

    private void initListener() {
        setBarWebView();
    }

    private void setBarWebView() {
        // mHandlers grows on each call, so this runs once, from initListener; it lists the names
        // the page may call, and the handler checks param to choose the action.
        mHandlers.add("onFinish");
        mProgressBarWebView.registerHandlers(mHandlers, new JsHandler() {
            @Override
            public void OnHandler(String param, String msg, CallBackFunction function) {
                // Any other name is ignored and function is never called back.
                if ("onFinish".equals(param)) {
                    onFinish();
                }
            }
        });

        // Calls the page's callNative handler with a fixed message and ignores the reply; the send
        // below likewise posts "hello" with an empty callback.
        mProgressBarWebView.callHandler("callNative", "hello H5, 我是java", new JavaCallHandler() {
            @Override
            public void OnHandler(String param, String msg) {
            }
        });

        mProgressBarWebView.send("hello", new CallBackFunction() {
            @Override
            public void onCallBack(String msg) {
            }
        });


    }
}
