// Stand-in for com.tamic.jswebview.browse.JsWeb.JsHandler: a Java handler the page calls by name
// through the bridge; function answers the page.
package com.tamic.jswebview.browse.JsWeb;

import com.tamic.jswebview.browse.CallBackFunction;

public interface JsHandler {

    void OnHandler(String handlerName, String data, CallBackFunction function);
}
