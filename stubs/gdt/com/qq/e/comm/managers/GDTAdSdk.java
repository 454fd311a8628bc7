// Stand-in for GDT's (com.qq.e) SDK entry: keeps the app id; start reports success once an app id
// was given, otherwise the failure.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (listener == null)
            return;
        if (appId == null || appId.isEmpty())
            listener.onStartFailed(new IllegalStateException("app id is empty"));
        else
            listener.onStartSuccess();
    }
}
