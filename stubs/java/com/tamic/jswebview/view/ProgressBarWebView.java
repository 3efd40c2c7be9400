// Stand-in for com.tamic.jswebview.view.ProgressBarWebView: a WebView under a thin progress bar,
// with a JS bridge. Java handlers registered by name are called by the page
// (WebViewJavascriptBridge.callHandler, put in place by CustomWebViewClient); callHandler/send call
// the page's handlers and hand its answer back. Calls made before the page's bridge is up wait.
package com.tamic.jswebview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tamic.jswebview.browse.CallBackFunction;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.browse.JsWeb.JavaCallHandler;
import com.tamic.jswebview.browse.JsWeb.JsHandler;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressBarWebView extends FrameLayout {

    private final WebView mWebView;
    private final ProgressBar mProgressBar;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, JsHandler> mHandlers = new HashMap<>();
    /** answers the page still owes to callHandler/send, by call id */
    private final Map<String, CallBackFunction> mPending = new HashMap<>();
    /** scripts waiting for the page's bridge */
    private final List<String> mQueue = new ArrayList<>();
    private boolean mBridgeReady;
    private int mSeq;
    private CustomWebViewClient mClient;

    public ProgressBarWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public ProgressBarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(GONE);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new NativeBridge(), "JsWebNative");
        // shows progress until the app sets its own WebChromeClient
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }
        });
        setWebViewClient(new CustomWebViewClient(mWebView) {
            @Override
            public String onPageError(String url) {
                return null;
            }

            @Override
            public Map<String, String> onPageHeaders(String url) {
                return null;
            }
        });
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setWebViewClient(CustomWebViewClient client) {
        mClient = client;
        mWebView.setWebViewClient(client);
    }

    /** Loads url with the client's onPageHeaders; the next page has to set its bridge up again. */
    public void loadUrl(String url) {
        mBridgeReady = false;
        Map<String, String> headers = mClient.onPageHeaders(url);
        if (headers == null) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl(url, headers);
        }
    }

    public void registerHandler(String handlerName, JsHandler handler) {
        mHandlers.put(handlerName, handler);
    }

    public void registerHandlers(List<String> handlerNames, JsHandler handler) {
        for (String name : handlerNames) {
            registerHandler(name, handler);
        }
    }

    /** Calls the page's handler handlerName with data; its answer comes to handler. */
    public void callHandler(final String handlerName, String data, final JavaCallHandler handler) {
        String id = handler == null ? null : keep(new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                handler.OnHandler(handlerName, answer);
            }
        });
        dispatch(handlerName, data, id);
    }

    /** Sends data to the page's default handler (WebViewJavascriptBridge.init). */
    public void send(String data, CallBackFunction function) {
        dispatch(null, data, function == null ? null : keep(function));
    }

    private String keep(CallBackFunction function) {
        String id = "java_" + (++mSeq);
        mPending.put(id, function);
        return id;
    }

    private void dispatch(String handlerName, String data, String id) {
        String script = "WebViewJavascriptBridge._handle(" + js(handlerName) + "," + js(data) + "," + js(id) + ")";
        if (mBridgeReady) {
            mWebView.evaluateJavascript(script, null);
        } else {
            mQueue.add(script);
        }
    }

    private static String js(String value) {
        return value == null ? "null" : JSONObject.quote(value);
    }

    /** What the page's bridge script calls; runs on a WebView thread, so work moves to the main thread. */
    private class NativeBridge {

        @JavascriptInterface
        public void call(final String handlerName, final String data, final String callbackId) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    JsHandler handler = handlerName == null ? null : mHandlers.get(handlerName);
                    if (handler == null) {
                        return;
                    }
                    handler.OnHandler(handlerName, data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId != null) {
                                mWebView.evaluateJavascript("WebViewJavascriptBridge._reply("
                                        + js(callbackId) + "," + js(answer) + ")", null);
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction function = mPending.remove(callbackId);
                    if (function != null) {
                        function.onCallBack(data);
                    }
                }
            });
        }

        @JavascriptInterface
        public void ready() {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBridgeReady = true;
                    for (String script : mQueue) {
                        mWebView.evaluateJavascript(script, null);
                    }
                    mQueue.clear();
                }
            });
        }
    }
}
