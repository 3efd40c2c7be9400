/*
 * Base RxJava subscriber for responses wrapped in HttpResult, routing on the code inside the body
 * rather than the HTTP status. Subclasses supply onSuccess, _onError and _payment. onNext decides
 * which of them runs, and onError turns transport failures into short messages for _onError.
 */
package com.evbevia.shop.api;

import android.content.Intent;

import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.bean.HttpResult;
import com.evbevia.shop.ui.activity.Activity_DialogNotice;
import com.evbevia.shop.ui.activity.LoginActivity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 全局错误处理
 * 处理 code ！=200 的情况
 * 如果需要自己处理的这边自己填写实现方法
 * 只能成功的时候获取数据，失败的时候只能_onError
 * @param <T> [有两个回调 : onSuccess : 返回成功时的数据 , _onError : 返回错误信息 , _payment : 返回code=402, 如果不需要补充自己的业务就 复制对应的代码进行补充 ]
 */
public abstract class HttpResultSubscriber<T> extends Subscriber<HttpResult<T>> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Connection failures and all three timeout types map to one fixed message and stop here.
        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            _onError("网络错误请求错误");
            return;
        }



        // A ResultException's own message is forwarded. Any other throwable ends with the generic
        // 网络异常.
        if (e instanceof ResultException) {
            if (((ResultException) e).isTokenExpried()) {
                _onError((e).getMessage());
            } else if (e instanceof HttpException) {
                try {
                    _onError(((HttpException) e).response().errorBody().string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                    _onError("网络异常");
                }
            } else {
                _onError(e.getMessage());
            }
            return;
        }

        _onError("网络异常");
    }

    @Override
    public void onNext(HttpResult<T> tHttpResult) {

        // Code 0 in the body means success. For example, a body with code 0 and a data list passes
        // that list and 0 to onSuccess.
        if (tHttpResult.getCode() == 0) {

            onSuccess(tHttpResult.getData(), tHttpResult.getCode());

        } else if(tHttpResult.getCode() == 401){

            // A 401 posts the whole HttpResult on the EventBus and opens LoginActivity with
            // loginout=401, and none of the three callbacks runs.
            EventBus.getDefault().post(tHttpResult);
            Intent intent=new Intent();
            intent.setClass(DemoApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("loginout","401");
            DemoApplication.getContext().startActivity(intent);

        }else if(tHttpResult.getCode() == 402){
            // A 402 opens the notice dialog activity first, then calls _payment with 402 so the
            // subclass can add its own handling.
            Intent intent=new Intent();
            intent.setClass(DemoApplication.getContext(), Activity_DialogNotice.class);
            DemoApplication.getContext().startActivity(intent);
            _payment(tHttpResult.getCode());

        } else{

            _onError(tHttpResult.getMessage());
        }
    }

    //成功的
    public abstract void onSuccess(T data, int code);

    //错误的
    public abstract void _onError(String message);

    //强制执行回调补充业务
    public abstract void _payment(int code);

}
