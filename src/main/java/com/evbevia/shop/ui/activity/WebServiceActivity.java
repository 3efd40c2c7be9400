/*
 * Shows a full-screen bridge web page at NetWork.BaseUrl plus a path from the intent, with
 * pull-to-refresh reloading it. onCreate builds the URL and finds the views, initView installs the
 * chrome client and starts the load, and initListener registers the page-callable "onFinish" and
 * "getLoginToken" handlers and ties refresh to the page's scroll position. Every refresh reloads
 * the URL kept in urlparms.
 */
package com.evbevia.shop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.utils.Comm;
import com.evbevia.shop.utils.network.NetWork;

public class WebServiceActivity extends AppCompatActivity {
    private BridgeWebView webView;
    private Activity activity;
    private RefreshLayout refreshLayout;
    private String urlparms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_webview_notitle);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .transparentNavigationBar()  //透明导航栏
                .fullScreen(true)
                .statusBarDarkFont(true)
                .init();
        webView = (BridgeWebView) findViewById(R.id.jsbridgeWebView);
        Intent intent = getIntent();
        // The path is appended as given with no encoding; if the extra is missing, concatenation
        // yields BaseUrl followed by "/null".
        urlparms = NetWork.BaseUrl + "/" + intent.getStringExtra(Comm.urlparms);
        refreshLayout = findViewById(R.id.refreshLayout);
        initView();
        initListener();
    }

    public void initView() {
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            // File choosing from the page is accepted but not handled
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

        });
        webView.loadUrl(urlparms);
    }

    public void onFinish(View view) {
        finish();
    }

    /**
     * Compares scheme and host ignoring case and the port exactly, so a page with the base's
     * scheme and host but another port gives false. A URL with no explicit port has port -1, so
     * both must omit it or give the same number.
     */
    private boolean isBaseOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(NetWork.BaseUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    private void initListener() {
        webView.registerHandler("onFinish", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });

        // Refresh is allowed only when a touch starts with the page scrolled to the top, so
        // dragging down inside a scrolled page scrolls it instead. Returning false leaves the
        // event to the web view.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (webView.getScrollY() <= 0) {
                            refreshLayout.setEnableRefresh(true);
                        } else {
                            refreshLayout.setEnableRefresh(false);
                        }
                    default:

                        break;
                }
                return false;

            }
        });

        webView.registerHandler("getLoginToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The token is sent only while the shown page is on the base origin; otherwise the
                // callback is never invoked and the page gets no answer.
                if (isBaseOrigin(webView.getUrl())) {
                    function.onCallBack(DemoApplication.getToken());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the stored URL, then clears the cache and sets LOAD_NO_CACHE, which
                // affects the loads after this one; finishRefresh is called right away, without
                // waiting for the page to load.
                webView.loadUrl(urlparms);
                webView.clearCache(true);
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                refreshLayout.finishRefresh();
            }
        });
    }
}
