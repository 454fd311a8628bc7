/*
 * Debug-only logging for channel ad code: each message gets a fixed prefix and goes to Logcat
 * under one tag, only when the SDK core reports debug mode.
 */
package com.bririvan.sdk.log3;

import android.util.Log;

import com.bririvan.sdk.service.SdkEnvironment;

public class ChannelLog {

    private static final String TAG = "DM_SDK_CHANNEL";

    public static void error(String msg) {
        if (SdkEnvironment.getSdkCore().isDebugMode()) {
            Log.e(TAG, "京东->" + msg);
        }
    }

    public static void info(String msg) {
        if (SdkEnvironment.getSdkCore().isDebugMode()) {
            Log.i(TAG, "京东->" + msg);
        }
    }
}
