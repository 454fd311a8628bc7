// Stand-in for GDT's (com.qq.e) SDK entry: initWithoutStart keeps the app id; start answers success
// for an app id that is not empty, and the start failure otherwise.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private static String appId;

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (appId == null || appId.isEmpty()) listener.onStartFailed(new IllegalStateException("appId is empty"));
        else listener.onStartSuccess();
    }
}
