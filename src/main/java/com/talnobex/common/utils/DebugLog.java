package com.talnobex.common.utils;

import android.util.Log;

/** The SDK's log: warnings while debugging, errors always. */
public class DebugLog {
    public static boolean debug = true;

    public static void W(String tag, String msg) {
        if (debug) Log.w(tag, String.valueOf(msg));
    }

    public static void release_e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
