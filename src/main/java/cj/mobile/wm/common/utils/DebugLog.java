package cj.mobile.wm.common.utils;

import android.util.Log;

/** Log of the WM SDK, tag "WMSDK". */
public class DebugLog {
    public static final String TAG = "WMSDK";

    public static void W(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void common_all(String msg) {
        Log.d(TAG, msg);
    }

    public static void common_debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void common_debug(String msg, String extra) {
        Log.d(TAG, msg + extra);
    }

    public static void common_e(String msg) {
        Log.e(TAG, msg);
    }

    public static void common_w(String msg) {
        Log.w(TAG, msg);
    }

    public static void common_weak(String msg) {
        Log.v(TAG, msg);
    }

    public static void init_weak(String msg) {
        Log.v(TAG, msg);
    }

    public static void inst_d(String msg) {
        Log.d(TAG, msg);
    }

    public static void inst_w(String msg) {
        Log.w(TAG, msg);
    }

    public static void loadPlugin(String msg) {
        Log.d(TAG, msg);
    }

    public static void loadPlugin_e(String msg) {
        Log.e(TAG, msg);
    }

    public static void release_e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void release_w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
