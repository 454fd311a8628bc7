package cj.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's preferences, all in one file. Missing strings read as "", missing ints as 0.
 */
public class SPUtils {
    public static final String NAME = "cj_mobile_sp";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /** Page index of a news channel, kept per key. */
    public static int getIndex(Context context, String key) {
        return sp(context).getInt("index-" + key, 0);
    }

    public static void putIndex(Context context, String key, int index) {
        sp(context).edit().putInt("index-" + key, index).apply();
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** GDT reward exposures counted today; the count starts again each day. */
    public static int getGDTCount(Context context) {
        return sp(context).getInt("gdt-count-" + today(), 0);
    }

    public static void putGDTAddCount(Context context) {
        String key = "gdt-count-" + today();
        sp(context).edit().putInt(key, sp(context).getInt(key, 0) + 1).apply();
    }
}
