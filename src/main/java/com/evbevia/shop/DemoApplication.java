/*
 * Sets up process-wide state when the app process starts: a static application context, cached
 * screen metrics, the helper utilities, and the OkGo HTTP stack with cookies kept in
 * SharedPreferences plus a custom error translator and interceptor. Other classes read the static
 * context, the screen fields and getToken, so those hold valid values only after onCreate has run.
 * The shared database configuration is a static field built when the class loads.
 */
package com.evbevia.shop;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import cn.dlc.commonlibrary.okgo.OkGoWrapper;
import cn.dlc.commonlibrary.okgo.exception.ApiException;
import cn.dlc.commonlibrary.okgo.interceptor.ErrorInterceptor;
import cn.dlc.commonlibrary.utils.PrefUtil;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.ScreenUtil;

import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.evbevia.shop.utils.MyErrorTranslator;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.SharedPreferenceUtils;
import com.evbevia.shop.utils.db.DbManager;
import com.evbevia.shop.utils.db.XUtils;

import okhttp3.OkHttpClient;

public class DemoApplication extends Application {
    private Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            ex.printStackTrace();
        }
    };
    /**
     * Set in onCreate from getApplicationContext, so it lives as long as the process and is null
     * before onCreate runs.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public Resources.Theme getTheme() {
        return super.getTheme();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);//这句话一定要加
        // MultiDex.install loads the secondary dex files, and it must come after
        // super.attachBaseContext because it needs the base context to be attached.
        MultiDex.install(this);//主要增加这句话
    }

    public static float screenDensity;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Uses schema version 2, and each time the database is opened the listener turns on
     * write-ahead logging.
     */
    public static DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbVersion(2)
            .setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager db) {
                    //开启wal 会提高数据库的写入性能 但是 多了-wal -shm两个文件
                    db.getDatabase().enableWriteAheadLogging();
                }
            });

    /**
     * Width and height are in pixels for the orientation at startup, and they are read only once,
     * from onCreate.
     */
    private void initScreenSize() {
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = getApplicationContext();
        initScreenSize();
        MyToast.init(this);
        ScreenUtil.init(this);
        ResUtil.init(this);
        PrefUtil.init(this);
        XUtils.Ext.init(this);


        // OkGo gets its own OkHttp client here, and its cookie jar stores cookies through
        // SPCookieStore so sessions survive app restarts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置cookie 本地持久化保存cookie
        CookieJarImpl cookieJar = new CookieJarImpl(new SPCookieStore(this));
        builder.cookieJar(cookieJar);
        OkHttpClient okHttpClient = builder
                .build();
        OkGoWrapper.initOkGo(this, okHttpClient);
        //OkgoWrapper要提前初始化否则无法使用治好转换器和拦截器

        //处理标准code和message（服务器错误），本地错误
        OkGoWrapper.instance()
                .setErrorTranslator(new MyErrorTranslator()) //注册错误转换器
                .setErrorInterceptor(new ErrorInterceptor() {
                    // Returning true marks the exception as intercepted. Only an ApiException with
                    // code -2 is intercepted, and every other throwable returns false.
                    @Override
                    public boolean interceptException(Throwable throwable) {

                        //token过期
                        if (throwable instanceof ApiException && ((ApiException) throwable).getCode() == -2) {
                            //拦截
                            return true;
                        }
                        return false;
                    }
                });

    }

    /**
     * Reads the stored "Token" preference and returns null when none is saved, for example after
     * HttpResultResponse removes it on HTTP 401.
     */
    public static String getToken() {
        return (String) SharedPreferenceUtils.get(DemoApplication.getContext(), "Token", null);
    }

    public TextView getTvToast() {
        return tvToast;
    }

    public TextView tvToast;
}
