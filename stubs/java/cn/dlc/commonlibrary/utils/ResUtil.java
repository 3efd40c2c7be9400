// Stand-in for cn.dlc.commonlibrary.utils.ResUtil: only init() is called; it keeps the
// application context.
package cn.dlc.commonlibrary.utils;

import android.content.Context;

public class ResUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
