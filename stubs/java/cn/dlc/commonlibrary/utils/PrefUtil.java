// Stand-in for cn.dlc.commonlibrary.utils.PrefUtil: the app's default SharedPreferences, set up
// once by init().
package cn.dlc.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

    private static PrefUtil sDefault;

    private final SharedPreferences mPrefs;

    private PrefUtil(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sDefault = new PrefUtil(app.getSharedPreferences(app.getPackageName() + "_preferences",
                Context.MODE_PRIVATE));
    }

    /** Only valid after init(). */
    public static PrefUtil getDefault() {
        if (sDefault == null) {
            throw new IllegalStateException("PrefUtil.init(context) has not been called");
        }
        return sDefault;
    }

    /** Call apply() on the result to save. */
    public SharedPreferences.Editor putString(String key, String value) {
        return mPrefs.edit().putString(key, value);
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }
}
