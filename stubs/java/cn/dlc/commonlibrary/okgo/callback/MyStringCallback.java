// Stand-in for cn.dlc.commonlibrary.okgo.callback.MyStringCallback: what an OkGoWrapper call
// reports on the main thread, the raw body on success or a translated message on failure.
package cn.dlc.commonlibrary.okgo.callback;

public abstract class MyStringCallback {

    public abstract void onSuccess(String response);

    public abstract void onFailure(String message, Throwable throwable);
}
