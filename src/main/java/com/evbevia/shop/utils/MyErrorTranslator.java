/*
 * Turns a failed request's exception into a short message for the user. The checks run top down
 * and the first match wins. Server errors come first, then timeouts, connection failures and parse
 * errors. Anything else falls through to a generic network message.
 */
package com.evbevia.shop.utils;

import android.text.TextUtils;

import cn.dlc.commonlibrary.okgo.exception.ApiException;
import cn.dlc.commonlibrary.okgo.translator.ErrorTranslator;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * 错误转换器
 * 把OkGoWrapper请求失败的异常转换成提示给用户的文字
 */
public class MyErrorTranslator implements ErrorTranslator {

    @Override
    public String translate(Throwable throwable) {
        // The server answered with an error code: its own message is shown when it has one.
        if (throwable instanceof ApiException) {
            String message = throwable.getMessage();
            // An ApiException with an empty message and code 500 yields "服务器异常(500)"; one with a
            // message shows that message as it is.
            return TextUtils.isEmpty(message) ? "服务器异常(" + ((ApiException) throwable).getCode() + ")" : message;
        }
        if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            return "网络请求超时";
        }
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            return "网络错误请求错误";
        }
        if (throwable instanceof JsonParseException || throwable instanceof JSONException) {
            return "数据解析错误";
        }
        // Also reached for a null throwable, since instanceof is false for null.
        return "网络异常";
    }
}
