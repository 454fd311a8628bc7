// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) logger: errors go to Android's log (tag "TapAD").
package com.tapsdk.tapad.log;

import android.util.Log;

public class TapADLogger {
    public static void e(String message, Throwable error) { Log.e("TapAD", message, error); }

    public static void i(String message) { Log.i("TapAD", message); }
}
