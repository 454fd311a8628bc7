package com.qy.sdk.core.log;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.d("QySdk", msg);
    }
}
