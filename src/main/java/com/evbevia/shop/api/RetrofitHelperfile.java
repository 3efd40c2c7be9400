/*
 * Builds the Retrofit client for the shop backend: an OkHttp client with 20-second connect and
 * read timeouts, a body-level logger, the token header interceptor, no proxy and any extra
 * interceptors, wrapped with a Gson converter and an RxJava call adapter. getInstance(context)
 * keeps one shared instance with no extra interceptors. The overload that takes interceptors
 * builds a fresh helper on every call and leaves the shared one untouched. Callers then use
 * getServer to get the endpoint interface.
 */
package com.evbevia.shop.api;

import android.content.Context;
import android.util.Log;

import com.evbevia.shop.utils.LogUili;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelperfile {

    /**
     * 打印Retrofit日志
     */
    private static final String TAG = "RetrofitHelper";

    private static final int TIME_SECONDS = 20;//超时时长20秒

    private Retrofit mRetrofit = null;

    private Context mCntext;

    /**
     * Created lazily by the first getInstance(context) call; later calls return it and ignore the
     * context they pass.
     */
    private static RetrofitHelperfile instance;

    private RetrofitHelperfile(Context context, Interceptor[] interceptors) {
        this.mCntext = context;
        init(interceptors);
    }

    public static RetrofitHelperfile getInstance(Context context) {
        if(instance==null) {
            instance=new RetrofitHelperfile(context,null);
        }
        return instance;
    }


    public static RetrofitHelperfile getInstance(Context context, Interceptor[] interceptors) {
        return new RetrofitHelperfile(context, interceptors);
    }

    /**
     * 初始化
     */
    private void init(Interceptor[] interceptors) {
        resetApp(interceptors);
    }

    /**
     * 设置Retrofit请求配置信息
     *
     * @param interceptors 拦截器
     */
    private void resetApp(Interceptor[] interceptors) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                /**
                 * 打印retrofit日志
                 */
                Log.i(TAG, "RetrofitLog:retrofitBack " + message);

            }
        });
        // BODY level logs request and response lines, headers and bodies, each line going to Log.i
        // under TAG.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder mClientBuilder = new OkHttpClient.Builder();
        mClientBuilder.connectTimeout(TIME_SECONDS, TimeUnit.SECONDS);
        mClientBuilder.readTimeout(TIME_SECONDS, TimeUnit.SECONDS);
        try {
            // Application interceptors run in the order they are added. The logger therefore sees
            // each request before TokenHeaderInterceptor adds its headers, and caller-supplied
            // interceptors run after both.
            mClientBuilder.addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(new TokenHeaderInterceptor())
                    .proxy(Proxy.NO_PROXY);
        } catch (Exception e) {
            LogUili.getInstance().e("Proxy.NO_PROXY ERROR");
        }
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                mClientBuilder.addInterceptor(interceptor);
            }
        }
        OkHttpClient mOkHttpClient = mClientBuilder.build();
        // Relative paths in RetrofitService, such as "p/address/list", resolve against this base
        // URL. Retrofit requires the base URL to end with a slash.
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://file.shop.example/")
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * 创建给定类的实例
     */
    public RetrofitService getServer() {
        // Each call creates a new proxy for the interface, while the OkHttp client, converter and
        // call adapter are shared through mRetrofit.
        return mRetrofit.create(RetrofitService.class);
    }

}
