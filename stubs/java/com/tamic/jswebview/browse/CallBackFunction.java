// Stand-in for com.tamic.jswebview.browse.CallBackFunction: the answer channel of a bridge call
// (Java answering the page, or the page's answer to Java).
package com.tamic.jswebview.browse;

public interface CallBackFunction {

    void onCallBack(String data);
}
