package cn.evvitra.ad.inland.base.util.log;

import android.util.Log;

/** The mediation's log; isSdkOpenLog turns it on. */
public final class LogEvvitra {
    public static boolean isSdkOpenLog = false;
    private static final String TAG = "Evvitra";

    private LogEvvitra() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
