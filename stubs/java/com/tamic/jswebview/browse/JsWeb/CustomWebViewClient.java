// Stand-in for com.tamic.jswebview.browse.JsWeb.CustomWebViewClient: the WebViewClient of a
// ProgressBarWebView. It puts the bridge script (window.WebViewJavascriptBridge) into every page
// it finishes, loads onPageError's page when the main frame fails, and sends onPageHeaders'
// headers with the pages it opens.
package com.tamic.jswebview.browse.JsWeb;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public abstract class CustomWebViewClient extends WebViewClient {

    /**
     * Page side of the bridge, talking to the "JsWebNative" interface that ProgressBarWebView adds:
     * registerHandler/callHandler/send/init as pages expect, then the WebViewJavascriptBridgeReady
     * event. _reply and _handle are how Java answers and calls the page.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge||!window.JsWebNative)return;"
            + "var n=window.JsWebNative,handlers={},callbacks={},seq=0,dflt=null;"
            + "function str(d){return d==null?null:(typeof d==='string'?d:JSON.stringify(d));}"
            + "function keep(f){if(!f)return null;var id='js_'+(++seq);callbacks[id]=f;return id;}"
            + "var b={"
            + "init:function(f){dflt=f;},"
            + "registerHandler:function(name,f){handlers[name]=f;},"
            + "callHandler:function(name,data,f){n.call(name,str(data),keep(f));},"
            + "send:function(data,f){n.call(null,str(data),keep(f));},"
            + "_reply:function(id,data){var f=callbacks[id];if(f){delete callbacks[id];f(data);}},"
            + "_handle:function(name,data,id){var h=name?handlers[name]:dflt;"
            + "if(h){h(data,function(r){if(id)n.respond(id,str(r));});}}"
            + "};"
            + "window.WebViewJavascriptBridge=b;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=b;document.dispatchEvent(e);"
            + "n.ready();"
            + "})();";

    /** webView is the view this client is set on; the callbacks name it again. */
    public CustomWebViewClient(WebView webView) {
    }

    /** The page to show instead of url when it fails to load, or null to leave it. */
    public abstract String onPageError(String url);

    /** Extra request headers for url, or null for none. */
    public abstract Map<String, String> onPageHeaders(String url);

    // The String/int forms below are what WebView calls on every API level (the newer request
    // forms hand main-frame navigations and errors on to them).
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Map<String, String> headers = onPageHeaders(url);
        if (headers == null || headers.isEmpty()) {
            return false;
        }
        view.loadUrl(url, headers);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.evaluateJavascript(BRIDGE_JS, null);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        String errorPage = onPageError(failingUrl);
        if (errorPage != null && !errorPage.equals(failingUrl)) {
            view.loadUrl(errorPage);
        }
    }
}
