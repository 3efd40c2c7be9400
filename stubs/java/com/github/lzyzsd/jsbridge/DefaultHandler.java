// Stand-in for com.github.lzyzsd.jsbridge.DefaultHandler: the handler for messages the page sends
// without a handler name (WebViewJavascriptBridge.send); it only acknowledges them.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
