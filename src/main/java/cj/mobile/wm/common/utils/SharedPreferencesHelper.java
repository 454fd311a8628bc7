package cj.mobile.wm.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The WM SDK's preferences file. */
public class SharedPreferencesHelper {
    private static SharedPreferencesHelper instance;
    private final SharedPreferences sp;

    private SharedPreferencesHelper(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("wm_sdk_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesHelper(context);
        }
        return instance;
    }

    public void savePreferencesString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getPreferencesString(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
