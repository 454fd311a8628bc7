// Stand-in for GDT's GDTAdSdk: keeps the app id; start() succeeds when an app id was given and fails
// otherwise, on the caller's thread.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (appId == null || appId.trim().isEmpty()) {
            listener.onStartFailed(new IllegalStateException("no appId"));
        } else {
            listener.onStartSuccess();
        }
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
