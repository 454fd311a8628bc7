package com.zenvero.advista.util;

import android.app.Activity;

/** Checks before the SDK touches a host object. */
public class SdkGuard {
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
