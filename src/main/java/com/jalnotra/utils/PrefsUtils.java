package com.jalnotra.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Private SharedPreferences by file name, with the typed writes the SDK uses.
 */
public class PrefsUtils {

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void commitSharedPreferencesValue(Context context, String name, String key, Object value) {
        SharedPreferences.Editor editor = getSharedPreferences(context, name).edit();
        if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else
            editor.putString(key, String.valueOf(value));
        editor.commit();
    }

    public static void addSharedPreferencesValue(Context context, String name, String key, long value) {
        SharedPreferences sp = getSharedPreferences(context, name);
        sp.edit().putLong(key, sp.getLong(key, 0) + value).commit();
    }

    public static void minusSharedPreferencesValue(Context context, String name, String key, long value) {
        addSharedPreferencesValue(context, name, key, -value);
    }

    public static void deleteSharedPreferencesValue(Context context, String name, String key) {
        getSharedPreferences(context, name).edit().remove(key).commit();
    }
}
