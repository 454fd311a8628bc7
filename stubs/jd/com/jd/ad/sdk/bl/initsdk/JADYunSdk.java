// Stand-in for JD's (com.jd.ad.sdk) SDK entry: init succeeds for an app id that is not empty.
package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;

public class JADYunSdk {
    private static boolean initSuccess;

    public static void init(Context context, JADYunSdkConfig config) {
        initSuccess = config.appId != null && !config.appId.isEmpty();
    }

    public static boolean isInitSuccess() { return initSuccess; }

    // members the CJ library calls
    public static String getSDKVersion() { return null; }
}
