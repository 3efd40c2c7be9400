// Stand-in for com.tamic.jswebview.browse.JsWeb.JavaCallHandler: receives the page's answer to a
// ProgressBarWebView.callHandler call.
package com.tamic.jswebview.browse.JsWeb;

public interface JavaCallHandler {

    void OnHandler(String handlerName, String data);
}
