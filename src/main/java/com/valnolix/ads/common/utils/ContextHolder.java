package com.valnolix.ads.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

/** The application context, and whether the app is in the background. */
public class ContextHolder {
    public static Context getAppContext(Context context) {
        if (context == null) return null;
        Context app = context.getApplicationContext();
        return app == null ? context : app;
    }

    public static boolean isAppInBackground(Application app) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
