/*
 * Stores a few SDK flags and ids in one private SharedPreferences file. Each typed getter and
 * setter goes through getValue and saveValue, which pick the SharedPreferences method from the
 * runtime type of the value passed. saveValue then hands the edit to ApplyCompat to write it.
 */
package com.bririvan.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class PrefsUtil {

    // 是否已激活
    private static final String IS_ACTIVATE_KEY = "DM_SDK_ACTIVATE";

    public static boolean isActivated(Context context) {
        Object value = getValue(context, IS_ACTIVATE_KEY, false);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /**
     * Always stores true; no method in this class stores false for this key.
     */
    public static void setActivated(Context context) {
        saveValue(context, IS_ACTIVATE_KEY, true);
    }

    // 第三方微信appid
    private static final String THIRD_WX_APP_KEY = "DM_SDK_THIRD_WX_APP_ID";

    public static String getThirdWxAppId(Context context) {
        Object value = getValue(context, THIRD_WX_APP_KEY, "");
        return value instanceof String ? (String) value : "";
    }

    public static void setThirdWxAppId(Context context, String appId) {
        saveValue(context, THIRD_WX_APP_KEY, appId);
    }

    // requestId
    private static final String REQUEST_ID_KEY = "DM_SDK_REQUEST_ID";

    public static String getRequestId(Context context) {
        Object value = getValue(context, REQUEST_ID_KEY, "");
        return value instanceof String ? (String) value : "";
    }

    public static void setRequestId(Context context, String requestId) {
        saveValue(context, REQUEST_ID_KEY, requestId);
    }

    // 平台启动id
    private static final String PLATFORM_START_KEY = "DM_SDK_PLATFORM_START_ID";

    public static String getPlatformStartId(Context context) {
        Object value = getValue(context, PLATFORM_START_KEY, "");
        return value instanceof String ? (String) value : "";
    }

    public static void setPlatformStartId(Context context, String startId) {
        saveValue(context, PLATFORM_START_KEY, startId);
    }

    private static final String SHARED_PREFS_NAME = "DM_SDK_PLATFORM_SHARED_NAME";

    /**
     * 分类存储数据
     */
    public static void saveValue(Context context, String key, Object defaultValue) {
        // The value's runtime type chooses the put method. A type outside the five listed is
        // stored as its toString text, and a null value throws at that call.
        SharedPreferences sPrefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefs.edit();
        if (defaultValue instanceof String) {
            editor.putString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            editor.putInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            editor.putFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            editor.putLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) defaultValue);
        } else {
            editor.putString(key, defaultValue.toString());
        }
        // The write goes through ApplyCompat, so it uses apply when present and commit otherwise.
        ApplyCompat.applyEditor(editor);
    }

    /**
     * 分类获取数据 如果没有key  返回默认值
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sPrefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key returns the default without reading. A present key is read with the getter
        // matching the default's type, so a key must be read with the type it was saved with, or
        // SharedPreferences throws ClassCastException.
        if (hasKey(context, key)) {
            if (defaultValue instanceof String) {
                return sPrefs.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sPrefs.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sPrefs.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sPrefs.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sPrefs.getLong(key, (Long) defaultValue);
            }
        }
        // Also reached when the default has none of the five types, so such values always read
        // back as the default even when stored.
        return defaultValue;
    }

    /**
     * 是否存在key
     */
    public static boolean hasKey(Context context, String key) {
        SharedPreferences sPrefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        return sPrefs.contains(key);
    }

    public static class ApplyCompat {
        public static final Method applyMethod = findApplyMethod();

        /**
         * Looks up Editor.apply once, when ApplyCompat loads; null means the method is absent and
         * commit will be used.
         */
        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
            }
            return null;
        }

        /**
         * apply queues the write and returns, while commit writes synchronously. If invoke throws,
         * the edit falls through to commit, so the values are still written.
         */
        public static void applyEditor(SharedPreferences.Editor sPEditor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(sPEditor);
                    return;
                }
            } catch (Throwable unused) {
            }
            sPEditor.commit();
        }
    }
}
