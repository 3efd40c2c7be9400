/*
 * Wraps the app's Retrofit endpoints as callback-style calls. Each instance method gets the shared
 * server from RetrofitHelper, passes the token from DemoApplication plus any parameters, runs the
 * request on the RxJava IO scheduler and delivers results on the Android main thread. Results pass
 * through an HttpResultResponse built around an inner ResponseInterface, which forwards each
 * success to the caller's callback and then logs it with LogUili, and forwards each error
 * unchanged. Parameters travel as plain maps, as maps converted by
 * RetrofitService.convertMapToBody, or as JSON arrays built from integer lists. getUserinfo alone
 * also stores the parsed user info.
 */
package com.evbevia.shop.utils.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.api.RetrofitService;
import com.evbevia.shop.bean.UserHelper_Bean;
import com.evbevia.shop.bean.UserInfoBean;
import com.evbevia.shop.utils.LogUili;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnifiedCall {

    /**
     * Looks up the PackageManager entry for this app's own package name with flags 0, so no extra
     * package details are requested, and returns its versionName.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi;
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is logged with an empty tag, and versionName keeps its initial
            // empty string, so callers get "" instead of an exception.
            Log.e("", e.getMessage());
        }
        return versionName;
    }

    /**
     * Asks the server for a status using the token and a fixed ver of "1", not the installed
     * version name that getUserinfo sends.
     */
    public void hstatus(ResponseInterface responseInterface) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ver", "1");
        // subscribeOn moves the network call to the IO scheduler, and observeOn returns both
        // callbacks to the main thread, so the caller's callback may update views; every method
        // below repeats this chain.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().hstatus(DemoApplication.getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    // Inner adapter handed to HttpResultResponse; it only relays results to the
                    // caller's callback and logs them.
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        // Logging comes after the caller's callback, so the caller sees the result
                        // first; every method here keeps this order.
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        // Errors are passed on as they arrive and are not logged here.
                        responseInterface._onError(e);
                    }
                }));
    }


    /**
     * Fetches the current user's profile, sending the installed version name as appver, and caches
     * the profile before the caller is told of success.
     */
    public void getUserinfo(ResponseInterface responseInterface) {
        HashMap<String, Object> map = new HashMap<>();
        // appver is "" when getAppVersionName cannot find the package, and it is still sent.
        map.put("appver", getAppVersionName(DemoApplication.getContext()));
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().userInfo(DemoApplication.getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        // The success payload is turned back into text and parsed by Gson into
                        // UserInfoBean, so o.toString() must yield the JSON of the user object.
                        UserInfoBean userInfoBean = new Gson().fromJson(o.toString(), UserInfoBean.class);
                        // Saving happens before the caller's callback runs, so code in that
                        // callback can already read the new info from UserHelper_Bean.
                        UserHelper_Bean.get().saveUserInfo(userInfoBean);
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }

    /**
     * Sends only the token and returns the server's payload unchanged; orderCount,
     * getHeadSculpture and getPhoneCode below follow the same pattern.
     */
    public void getShareData(ResponseInterface responseInterface) {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getShareData(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }

    /**
     * Token-only request; the caller receives whatever payload the server's orderCount call
     * returns.
     */
    public void orderCount(ResponseInterface responseInterface) {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().orderCount(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }

    /**
     * Token-only request; the relay and logging are identical to getShareData.
     */
    public void getHeadSculpture(ResponseInterface responseInterface) {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getHeadSculpture(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }

    /**
     * Token-only request; no phone number is passed here, so the server works from the token
     * alone.
     */
    public void getPhoneCode(ResponseInterface responseInterface) {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getPhoneCode(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }


    /**
     * Cancels the given order. order is a String, so String.valueOf turns a null order into the
     * text "null" and the request is still sent instead of failing here.
     */
    public void cancel(String order, ResponseInterface responseInterface) {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().cancel(DemoApplication.getToken(), String.valueOf(order))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }


    /**
     * Handles order the same way as cancel: a null value is sent as "null". The request goes to
     * the server's deleteMemberOrder call.
     */
    public void deleteMemberOrder(String order, ResponseInterface responseInterface) {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().deleteMemberOrder(DemoApplication.getToken(), String.valueOf(order))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }

    /**
     * Follows the cancel pattern: the order string and the token go to the server's receipt call.
     */
    public void receipt(String order, ResponseInterface responseInterface) {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().receipt(DemoApplication.getToken(), String.valueOf(order))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }

    /**
     * Token-only request for the product tag list, relayed and logged like the others.
     */
    public void prodTagList(ResponseInterface responseInterface) {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().prodTagList(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());

                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }


    /**
     * RetrofitService.convertMapToBody turns the caller's map into the request body; this method
     * adds no keys of its own.
     */
    public void changeItem(HashMap<String, Object> params, ResponseInterface responseInterface) {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().changeItem(DemoApplication.getToken(), RetrofitService.convertMapToBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }


    /**
     * The caller's map is changed in place: appId is set before conversion, replacing any appId
     * the caller put in, and it stays in the caller's map after the call.
     */
    public void pay(HashMap<String, Object> params, ResponseInterface responseInterface) {
        params.put("appId", "YOUR_WECHAT_APP_ID");
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().pay(DemoApplication.getToken(), RetrofitService.convertMapToBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }


    /**
     * 快付通
     *
     * @param params
     * @param responseInterface
     */
    public void sandFastPay(HashMap<String, Object> params, ResponseInterface responseInterface) {
        // Unlike pay, the caller's map is converted as it stands, with no appId added; only the
        // server endpoint differs.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().sandFastPay(DemoApplication.getToken(), RetrofitService.convertMapToBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }


    /**
     * 支付宝
     *
     * @param params
     * @param responseInterface
     */
    public void alipay(HashMap<String, Object> params, ResponseInterface responseInterface) {
        // Sends the caller's map through convertMapToBody without adding keys, the same as
        // sandFastPay.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().alipay(DemoApplication.getToken(), RetrofitService.convertMapToBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }

    /**
     * 普通支付
     *
     * @param params
     * @param responseInterface
     */
    public void normalPay(HashMap<String, Object> params, ResponseInterface responseInterface) {
        // Same body handling as alipay and sandFastPay; only the server's normalPay endpoint
        // differs.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().normalPay(DemoApplication.getToken(), RetrofitService.convertMapToBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }


    /**
     * Deletes items by id; the ids travel as a raw JSON body rather than through convertMapToBody.
     */
    public void deleteItem(ArrayList<Integer> integers, ResponseInterface responseInterface) {
        // ArrayList.toString gives array text that is valid JSON for integers. For example, ids 3
        // and 7 give "[3, 7]", an empty list gives "[]", and a null element appears as null.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), integers.toString());
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().deleteItem(DemoApplication.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }


    public void totalPay(ArrayList<Integer> integers, ResponseInterface responseInterface) {
        // The body is built the same way as in deleteItem, so a list of 3 and 7 is sent to the
        // server's totalPay call as "[3, 7]".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), integers.toString());
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().totalPay(DemoApplication.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }


    /**
     * Token-only request for top notices; NoticeList below sends paging parameters instead.
     */
    public void topNoticeList(ResponseInterface responseInterface) {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().topNoticeList(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }

    public void NoticeList(ResponseInterface responseInterface) {
        HashMap<String, Object> map = new HashMap<>();
        // Always requests page 1 with up to 50 entries of type 1; callers cannot change these, so
        // entries beyond the first 50 are not fetched by this method.
        map.put("size", 50);
        map.put("current", 1);
        map.put("type", 1);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().noticeList(DemoApplication.getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }

    /**
     * The caller's map is passed straight to the server method rather than converted to a body,
     * unlike changeItem and the payment calls.
     */
    public void prodListByTagId(HashMap<String, Object> hashMap, ResponseInterface responseInterface) {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().prodListByTagId(DemoApplication.getToken(), hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }

    /**
     * Token-only request for the product count, relayed and logged like the rest.
     */
    public void prodCount(ResponseInterface responseInterface) {
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().prodCount(DemoApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object o) {
                        responseInterface._onSuccess(o);
                        LogUili.getInstance().d(o.toString());
                    }

                    @Override
                    public void _onError(Object e) {
                        responseInterface._onError(e);
                    }
                }));
    }

}
