/*
 * Adds a session token and client version headers to each outgoing OkHttp request, then passes the
 * request down the chain. The token is read from UserHelper and the version name from the package
 * manager on every call. RetrofitHelperfile registers it after the logging interceptor.
 */
package com.evbevia.shop.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.UserHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器：
 * 修改头部信息
 */
public class TokenHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            // Read per request, so a token change applies to the next call without rebuilding the
            // client. OkHttp's header() throws on a null value, and the catch below turns that
            // into an IOException.
            String token = UserHelper.get().getToken();

            // Example: versionName "1.2.0" gives appver "1.2.0" and clientver "androidzhb1.2.0".
            String appver = getAppVersionName(DemoApplication.getContext());
            /**
             * 使用addHeader追加一行头。
             * 调用chain.proceed(request)去执行具体的网络请求，这也是一个定式。
             * 最后将response返回。
             * 接着再拦截器链中，通过addInterceptor将Interceptor添加至责任链中。
             */
            Request mRequest = chain.request().newBuilder()
                    .header("token", token)
                    .addHeader("channel", "andhw")//渠道
                    .addHeader("appver", appver) // 版本
                    .addHeader("clientver", "androidzhb"+appver)  // 版本
                    .build();
            // header() replaces any existing "token" value, while addHeader appends, so a request
            // that already has channel, appver or clientver ends up with two values for that name.
            return chain.proceed(mRequest);
        } catch (Exception e) {
            LogUili.getInstance().e("TokenHeaderInterceptor error" + e.getMessage());
            // Retrofit's Observable delivers an IOException to onError, so failures from proceed
            // are rethrown unchanged and any other exception is wrapped.
            if (e instanceof IOException) throw (IOException) e;
            throw new IOException("TokenHeaderInterceptor error", e);
        }
    }

    /**
     * Looks up the installed package's versionName with flags 0; if the package is not found, the
     * error is logged and the initial empty value is returned.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getApplicationContext()
                    .getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("",e.getMessage());
        }
        return versionName;
    }
}
