package com.zenvero.advista.log;

import android.util.Log;

/** The SDK's debug log. */
public class ALog {
    public static final String TAG = "ADVISTA";

    public static void log(String msg) {
        logWithTag(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
