// Stand-in for com.github.lzyzsd.jsbridge.BridgeHandler: a Java handler the page calls through
// BridgeWebView; function answers the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
