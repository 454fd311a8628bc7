/*
 * Stand-in for the TopOn (AnyThink) SDK: its init (an app id and key are needed; the outcome comes
 * on the main thread) and the device info it reports for test mode.
 */
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class ATSDK {
    private static volatile boolean inited;

    public static void init(Context context, String appId, String appKey, ATSDKInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
                if (listener != null) listener.onFail("appId or appKey is empty");
                return;
            }
            inited = true;
            if (listener != null) listener.onSuccess();
        });
    }

    public static boolean isInited() {
        return inited;
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        if (callback != null) callback.deviceInfo("{\"brand\":\"" + Build.BRAND + "\",\"model\":\"" + Build.MODEL + "\"}");
    }

    // members the CJ library calls
    public static void deniedUploadDeviceInfo(String firstKey, String secondKey) {  }
    public static void init(android.content.Context context, String appId, String appKey) {  }
    public static void setPersonalizedAdStatus(int status) {  }
}
