/*
 * Stand-in for the OAID library that the WM SDK bundles: its log, printed to logcat.
 */
package com.talnobex.adIdUtils.oaid;

import android.util.Log;

public class OAIDLog {
    public static void print(Object msg) {
        Log.d("OAID", String.valueOf(msg));
    }
}
