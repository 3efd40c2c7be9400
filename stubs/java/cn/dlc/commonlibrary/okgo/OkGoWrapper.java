// Stand-in for cn.dlc.commonlibrary.okgo.OkGoWrapper: sets up OkGo (stand-in) with the app's
// OkHttpClient and runs GET/POST calls whose body reaches a MyStringCallback; failures go through
// the registered ErrorInterceptor and ErrorTranslator first.
package cn.dlc.commonlibrary.okgo;

import android.app.Application;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.okgo.exception.ApiException;
import cn.dlc.commonlibrary.okgo.interceptor.ErrorInterceptor;
import cn.dlc.commonlibrary.okgo.translator.ErrorTranslator;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.OkHttpClient;

public class OkGoWrapper {

    private static final OkGoWrapper INSTANCE = new OkGoWrapper();

    private volatile ErrorTranslator mErrorTranslator;
    private volatile ErrorInterceptor mErrorInterceptor;

    private OkGoWrapper() {
    }

    public static void initOkGo(Application application, OkHttpClient okHttpClient) {
        OkGo.getInstance().setOkHttpClient(okHttpClient);
    }

    public static OkGoWrapper instance() {
        return INSTANCE;
    }

    public OkGoWrapper setErrorTranslator(ErrorTranslator errorTranslator) {
        mErrorTranslator = errorTranslator;
        return this;
    }

    public OkGoWrapper setErrorInterceptor(ErrorInterceptor errorInterceptor) {
        mErrorInterceptor = errorInterceptor;
        return this;
    }

    /** params go in the query string. */
    public void get(String url, Map<String, String> headers, HttpParams params, Class<String> clazz,
                    MyStringCallback callback) {
        execute(OkGo.<String>get(url), headers, params, callback);
    }

    /** params go in a form body. */
    public void post(String url, Map<String, String> headers, HttpParams params, Class<String> clazz,
                     MyStringCallback callback) {
        execute(OkGo.<String>post(url), headers, params, callback);
    }

    private void execute(Request<String> request, Map<String, String> headers, HttpParams params,
                         final MyStringCallback callback) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.headers(header.getKey(), header.getValue());
            }
        }
        request.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() >= 200 && response.code() < 300) {
                    callback.onSuccess(response.body());
                } else {
                    // the server's own error text when it sent one, else the status line's
                    String body = response.body();
                    String message = body != null && !body.trim().isEmpty() ? body : response.message();
                    fail(callback, new ApiException(response.code(), message));
                }
            }

            @Override
            public void onError(Response<String> response) {
                fail(callback, response.getException());
            }
        });
    }

    private void fail(MyStringCallback callback, Throwable throwable) {
        ErrorInterceptor interceptor = mErrorInterceptor;
        if (interceptor != null && interceptor.interceptException(throwable)) {
            return;
        }
        ErrorTranslator translator = mErrorTranslator;
        String message = translator != null ? translator.translate(throwable) : throwable.getMessage();
        callback.onFailure(message, throwable);
    }
}
