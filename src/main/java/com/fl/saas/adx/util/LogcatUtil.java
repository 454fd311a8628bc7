package com.fl.saas.adx.util;

import android.util.Log;

/** The FL SDK's debug log. */
public final class LogcatUtil {
    private LogcatUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
