/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * TopOn's error reports to its server, here written to the log.
 */
package com.anythink.core.common.report;

import android.util.Log;

public class SdkReporter {
    public static void reportError(String title, String message, String appId) {
        Log.e("SdkReporter", title + " (app " + appId + "): " + message);
    }
}
