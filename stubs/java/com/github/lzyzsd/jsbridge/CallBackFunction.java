// Stand-in for com.github.lzyzsd.jsbridge.CallBackFunction: answers a call the page made.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
