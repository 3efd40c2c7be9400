// Stand-in for OkGo 3 (com.lzy.okgo.callback.AbsCallback): turns the raw OkHttp response into the
// body type (off the main thread) and receives the outcome on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** Any HTTP answer whose body could be read; check response.code(). */
    public abstract void onSuccess(Response<T> response);

    /** No answer (network failure) or an unreadable body; response.getException() says why. */
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
    }
}
