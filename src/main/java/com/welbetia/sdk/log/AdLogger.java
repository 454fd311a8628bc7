package com.welbetia.sdk.log;

import android.util.Log;

/** The SDK's log under its own tag, or a given one. */
public class AdLogger {
    public static final String TAG = "HXSDK";

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void warnTag(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void errorTag(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
