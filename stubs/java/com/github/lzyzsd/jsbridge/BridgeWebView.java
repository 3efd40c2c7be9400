// Stand-in for com.github.lzyzsd.jsbridge.BridgeWebView: a WebView whose pages get
// window.WebViewJavascriptBridge (put in when a page finishes loading); the page's callHandler(name,
// data, callback) reaches the Java handler registered under name, send(data, callback) the default
// handler, and the Java answer comes back to the page's callback.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    /**
     * Page side of the bridge, talking to the "JsBridgeNative" interface below. Java never calls
     * the page here, so init/registerHandler only keep pages that use them working.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge||!window.JsBridgeNative)return;"
            + "var n=window.JsBridgeNative,callbacks={},seq=0;"
            + "function str(d){return d==null?null:(typeof d==='string'?d:JSON.stringify(d));}"
            + "function keep(f){if(!f)return null;var id='js_'+(++seq);callbacks[id]=f;return id;}"
            + "var b={"
            + "init:function(f){},"
            + "registerHandler:function(name,f){},"
            + "callHandler:function(name,data,f){n.call(name,str(data),keep(f));},"
            + "send:function(data,f){n.call(null,str(data),keep(f));},"
            + "_reply:function(id,data){var f=callbacks[id];if(f){delete callbacks[id];f(data);}}"
            + "};"
            + "window.WebViewJavascriptBridge=b;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=b;document.dispatchEvent(e);"
            + "})();";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private BridgeHandler mDefaultHandler;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), "JsBridgeNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        mHandlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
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
                    BridgeHandler handler = handlerName == null ? mDefaultHandler : mHandlers.get(handlerName);
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId != null) {
                                evaluateJavascript("WebViewJavascriptBridge._reply("
                                        + js(callbackId) + "," + js(answer) + ")", null);
                            }
                        }
                    });
                }
            });
        }
    }
}
