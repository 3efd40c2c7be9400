/*
 * Adapts a Retrofit response to the two-method ResponseInterface, either as an RxJava subscriber
 * of Response<ResponseBody> or as a Retrofit Callback. Both paths branch on the HTTP status code:
 * success passes a string to _onSuccess, while login expiry and other statuses go to _onError or
 * open another screen. The last status seen is recorded in the static TypeMapUtlis.code, which
 * onNext also reads so it does not reopen the maintenance screen.
 */
package com.evbevia.shop.api;

import android.content.Intent;

import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.ui.activity.Activity_Maintain;
import com.evbevia.shop.ui.activity.LoginActivity;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.SharedPreferenceUtils;
import com.evbevia.shop.utils.TypeMapUtlis;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

/**
 * 全局错误处理
 * 处理 code ！=200 的情况
 * 如果需要自己处理的这边自己填写实现方法
 *
 * @param <T>
 */
public class HttpResultResponse<T> extends Subscriber<Response<ResponseBody>> implements Callback<Response<ResponseBody>> {
    private ResponseInterface responseInterface;

    public HttpResultResponse() {
    }

    public HttpResultResponse(ResponseInterface responseInterface) {
        this.responseInterface = responseInterface;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUili.getInstance().e("网络错误");
        responseInterface._onError("网络错误");
    }

    @Override
    public void onNext(Response<ResponseBody> tHttpResult) {

        try {
            // Uses the raw OkHttp status. On 200 the body is read as text and handed over
            // unparsed, and callers decode it themselves.
            int code = tHttpResult.raw().code();
            if (code == 200) {
                TypeMapUtlis.code=code;
                responseInterface._onSuccess(tHttpResult.body().string());
            } else if (code == 401) {
                //登录过期
                SharedPreferenceUtils.remove(DemoApplication.getContext(), "Token");
                responseInterface._onError("登录已过期请重新登录");
                TypeMapUtlis.code=code;
            } else if (code == 405) {
                //系统维护 跳转到维护页面
                if(TypeMapUtlis.code!= 405){
                    TypeMapUtlis.code= 405;
                    Intent intent=new Intent();
                    intent.setClass(DemoApplication.getContext(), Activity_Maintain.class);
                    // The application context is not an Activity, so Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DemoApplication.getContext().startActivity(intent);
                }

            } else {
                TypeMapUtlis.code=code;
                responseInterface._onError(tHttpResult.errorBody().string());
            }
        } catch (Exception e) {
            // Any failure here, including reading the body or an exception thrown inside the
            // caller's _onSuccess, is reported as 网络错误.
            e.printStackTrace();
            responseInterface._onError("网络错误");
        }
    }

    @Override
    public void onResponse(Call<Response<ResponseBody>> call, Response<Response<ResponseBody>> response) {
        LogUili.getInstance().d("sssss:"+response.code());
        String er = null;
        // The error body is read up front. On a 200 response there is no error body, so the call
        // fails and er stays null.
        try {
            er = response.errorBody().string();
        } catch (Exception e) {
            er = null;
        }
        try {
            if (response.code() == 200) {
                // Passes the HTTP status message, not the body, to _onSuccess.
                responseInterface._onSuccess(response.message());
                return;
            } else if (response.code() == 401) {
                //登录失效
                EventBus.getDefault().post(response.message());
                Intent intent = new Intent();
                intent.setClass(DemoApplication.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("loginout", "401");
                DemoApplication.getContext().startActivity(intent);
            } else {
                responseInterface._onError(er);
            }
            responseInterface._onError(response.errorBody().string());
        } catch (Exception e) {
            //不处理错误
        }
    }

    @Override
    public void onFailure(Call<Response<ResponseBody>> call, Throwable t) {
        responseInterface._onError("网络错误");
    }


}
