/*
 * Builds the Retrofit instance used for API calls: an OkHttp client with 20-second connect and
 * read timeouts, body-level logging, a token header interceptor and no proxy, plus Gson conversion
 * and RxJava call adaptation. getInstance(Context) keeps one shared instance, while the overload
 * that takes interceptors builds a fresh one on each call. getServer creates the RetrofitService
 * proxy from whichever instance it is called on.
 */
package com.evbevia.shop.api;

import android.content.Context;

import com.evbevia.shop.utils.LogUili;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RetrofitHelper
 */
public class RetrofitHelper {

    private Context mCntext;

    /** Log信息Tag. */
    private static final String TAG = "RetrofitHelper";
    private static final int TIME_SECONDS = 20;

    private Retrofit mRetrofit = null;

    private static RetrofitHelper instance;


    /**
     * 初始化信息.
     *
     * @param cntext     Context
     * @param intercepts Interceptor[]
     */
    private RetrofitHelper(Context cntext, Interceptor[] intercepts) {
        this.mCntext = cntext;
        init(intercepts);
    }

    /**
     * 获取实例.
     *
     * @param cntext Context
     */
    public static RetrofitHelper getInstance(Context cntext) {
        // The context passed on the first call is the one kept, and later callers' contexts are
        // ignored.
        if (null == instance) {
            instance = new RetrofitHelper(cntext, null);
        }


        return instance;
    }

    /**
     * 获取实例.
     *
     * @param cntext     Context
     * @param intercepts Interceptor[]
     */
    public static RetrofitHelper getInstance(Context cntext, Interceptor[] intercepts) {
        // Not cached: each call builds a new client, so the extra interceptors never reach the
        // shared instance.
        return new RetrofitHelper(cntext, intercepts);
    }

    /**
     * 初始化.
     *
     * @param intercepts Interceptor[]
     */
    private void init(Interceptor[] intercepts) {
        resetApp(intercepts);
    }

    /**
     * 连接配置.
     *
     * @param intercepts Interceptor[]
     */
    private void resetApp(Interceptor[] intercepts) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUili.getInstance().i("RetrofitLog:retrofitBack " + message);

            }
        });
        // BODY level logs headers and full request and response bodies through LogUili.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIME_SECONDS, TimeUnit.SECONDS);
        //添加代理
        try {
            // Interceptors run in the order they are added: logging first, then the token header,
            // then any caller-supplied ones from the loop below.
            builder.addInterceptor(loggingInterceptor)
                    .addInterceptor(new TokenHeaderInterceptor()).proxy(Proxy.NO_PROXY);
        } catch (Exception e) {
            LogUili.getInstance().e("Proxy.NO_PROXY ERROR");
        }

        // 添加拦截器
        if (intercepts != null) {
            for (Interceptor intercept : intercepts) {
                builder.addInterceptor(intercept);
            }
        }
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * get Service.
     */
    public RetrofitService getServer() {
        // Retrofit.create builds a new proxy on each call rather than reusing one.
        return mRetrofit.create(RetrofitService.class);
    }

}
