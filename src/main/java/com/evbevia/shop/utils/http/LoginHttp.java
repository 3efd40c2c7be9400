/*
 * Sends the app's OkGo-based requests through one shared OkGoWrapper. Each method builds form
 * parameters, sends a GET or POST to a fixed or configured address, and hands the raw String
 * response to the caller's MyStringCallback. Every POST adds ver from NetWork.VersionNumber, and
 * getOrderList also sends the token from UserHelper. Instances are obtained only through get().
 */
package com.evbevia.shop.utils.http;

import cn.dlc.commonlibrary.okgo.OkGoWrapper;
import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.lzy.okgo.model.HttpParams;
import com.evbevia.shop.utils.UserHelper;
import com.evbevia.shop.utils.network.NetWork;

public class LoginHttp {

    private final OkGoWrapper mOkGoWrapper = OkGoWrapper.instance();

    private LoginHttp() {
    }

    public static LoginHttp get() {
        return LoginHttp.InstanceHolder.sInstance;
    }

    /**
     * The holder class is initialized on first access from get(), so the single LoginHttp is
     * created lazily and only once.
     */
    private static class InstanceHolder {
        private static final LoginHttp sInstance = new LoginHttp();
    }


    public void login(String phone, String psw, MyStringCallback myHttpCallback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("ver", NetWork.VersionNumber);
        httpParams.put("password", psw);
        mOkGoWrapper.post("https://api.store.example/api/login", null, httpParams, String.class, myHttpCallback);
    }

    /**
     * Plain GET with no headers and no parameters to a public network-overview endpoint.
     */
    public void Overview(MyStringCallback myHttpCallback) {
        mOkGoWrapper.get("https://api.filscout.com/api/v1/network/overview/info", null, null, String.class, myHttpCallback);
    }

    public void getOrderList(int pageIndex, MyStringCallback myHttpCallback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", UserHelper.get().getToken());
        httpParams.put("ver", NetWork.VersionNumber);
        httpParams.put("pageIndex", pageIndex);
        // Page size is fixed at 10, and pageIndex is sent as given, so whether counting starts at
        // 0 or 1 is up to the server.
        httpParams.put("pagesize", 10);
        mOkGoWrapper.post("https://api.store.example/api/getOrderList", null, httpParams, String.class, myHttpCallback);
    }


    public void getCheckVersion(MyStringCallback myHttpCallback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("ver", NetWork.VersionNumber);
        mOkGoWrapper.post("https://api.store.example/api/checkappversion", null, httpParams, String.class, myHttpCallback);
    }

    public void getZzbnotice(MyStringCallback myHttpCallback) {
        HttpParams httpParams = new HttpParams();
        // Relative path joined to NetWork.BaseUrl; the empty HttpParams adds no query parameters.
        mOkGoWrapper.get(NetWork.BaseUrl.concat("/notice/zzbnotice.txt"), null, httpParams, String.class, myHttpCallback);
    }

    public void getCheckVersionMsg(MyStringCallback myHttpCallback) {
        HttpParams httpParams = new HttpParams();
        // The base address comes from the shop.server system property, with a default, and must
        // end in a slash because "store/ver.txt" is appended to it directly.
        mOkGoWrapper.get(System.getProperty("shop.server", "http://203.0.113.10/") + "store/ver.txt", null, httpParams, String.class, myHttpCallback);
    }

    public void getMaintainStatus(MyStringCallback myHttpCallback) {
        HttpParams httpParams = new HttpParams();
        mOkGoWrapper.get("http://203.0.113.10/store/status.txt", null, httpParams, String.class, myHttpCallback);
    }


    public void getCode(String phone, MyStringCallback myHttpCallback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("ver", NetWork.VersionNumber);
        // The path from NetWork.GET_CODE is appended directly after the host's trailing slash.
        mOkGoWrapper.post("https://api.store.example/" + NetWork.GET_CODE, null, httpParams, String.class, myHttpCallback);
    }

}
