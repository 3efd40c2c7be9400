// Stand-in for cn.dlc.commonlibrary.okgo.interceptor.ErrorInterceptor: sees every OkGoWrapper
// failure first; returning true swallows it (the callback is not told).
package cn.dlc.commonlibrary.okgo.interceptor;

public interface ErrorInterceptor {

    boolean interceptException(Throwable throwable);
}
