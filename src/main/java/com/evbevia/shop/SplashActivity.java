/*
 * Launch screen that either jumps straight to a product page when opened through a ccxd deep link,
 * or waits on a short timer while prefetching home-page data and then opens ViewPagerActivity.
 * During the wait it compares a server status value with the one stored in SharedPreferences and
 * refetches the home data when the value has changed. The fetched home list is parsed into the
 * static TypeMapUtlis.listdata. Both paths call finish, so the splash screen is removed from the
 * back stack.
 */
package com.evbevia.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.bean.IndexHome;
import com.evbevia.shop.ui.activity.ViewPagerActivity;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.SharedPreferenceUtils;
import com.evbevia.shop.utils.TimerUtil;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.view.NavigationBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The navigation-bar adjustment is applied only on devices that report a navigation bar.
        if (NavigationBarUtil.hasNavigationBar(this)) {
            NavigationBarUtil.initActivity(findViewById(android.R.id.content));
        }
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .init();
        Intent intent = getIntent();
        Uri data = intent.getData();

        if (data != null) {
            String scheme = intent.getScheme();
            String dataString = intent.getDataString();
            Log.i("dataString", dataString);
            String urlStr = data.toString();
            String scheme2 = data.getScheme();
            String host = data.getHost();
            int port = data.getPort();
            String path = data.getPath();
            String encodedPath = data.getEncodedPath();
            String query = data.getQuery();
            String login_data = data.getQueryParameter("tool_id");
            // 通过 ccxd 链接打开时直接跳到对应商品
            if (scheme2 != null && "ccxd".equals(scheme2) && query != null && !"".equals(query)
                    && query.split("&").length > 1) {
                String[] pushdata = query.split("&");
                LogUili.getInstance().e(pushdata[1]);
                Intent intent1 = new Intent(this, ViewPagerActivity.class);
                intent1.putExtra("prodId", pushdata[1]);
                startActivity(intent1);
                finish();
                // Returning here skips the timer, so deep-link launches make no home-page
                // prefetch.
                return;
            }
        }


        // onStart fires both requests at once. onEnd cancels the Timer it receives, then opens
        // ViewPagerActivity and finishes without waiting for the requests to return.
        TimerUtil.startTimer(2, new TimerUtil.TimerCallBackListener3() {
            @Override
            public void onStart() {
                Hstatus();
                indexHome();
            }

            @Override
            public void onEnd(Timer timer) {
                timer.cancel();
                startActivity(new Intent(SplashActivity.this, ViewPagerActivity.class));
                finish();
            }

            @Override
            public void process(int index) {
                LogUili.getInstance().d("SplashActivity倒计时index：" + index);

            }
        });
    }


    /**
     * Compares the server's hstatus value with the stored one, using an empty string when none is
     * stored. On a change it stores the new value and calls indexHome a second time, after the
     * request already made in onStart.
     */
    private void Hstatus() {
        new UnifiedCall().hstatus(new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {
                if (!((String) SharedPreferenceUtils.get(SplashActivity.this, "hstatus", "")).equals(data.toString())) {
                    SharedPreferenceUtils.put(SplashActivity.this, "hstatus", data.toString());
                    indexHome();
                }
            }

            @Override
            public void _onError(Object data) {
                LogUili.getInstance().e(data.toString());
            }
        });
    }


    /**
     * Requests the home data with ver=1 and the saved token on an IO thread. The result arrives on
     * the main thread through HttpResultResponse, which passes the raw body string on HTTP 200.
     */
    private void indexHome() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ver", 1);
        RetrofitHelper.getInstance(DemoApplication.getContext())
                .getServer()
                .homeindexHome(DemoApplication.getToken(), hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        List<IndexHome> list = new ArrayList<>();
                        Gson gson = new Gson();
                        // Replaces the shared list with the parsed JSON array. If the body is not
                        // a JSON array of IndexHome, Gson throws here, and
                        // HttpResultResponse.onNext catches that and reports it through _onError
                        // as 网络错误.
                        TypeMapUtlis.listdata = gson.fromJson(data.toString(), new TypeToken<List<IndexHome>>() {
                        }.getType());
                    }

                    @Override
                    public void _onError(Object data) {
                        MyToast.showToast(data.toString());
                        LogUili.getInstance().d(data.toString());
                    }
                }));
    }


}
