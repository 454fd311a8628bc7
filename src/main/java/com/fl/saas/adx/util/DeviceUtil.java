package com.fl.saas.adx.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/** Screen sizes, dp/px conversion, the main thread and the activity that shows FL's last ad. */
public final class DeviceUtil {
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private DeviceUtil() {
    }

    public static float getMobileHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static float getMobileWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static void postUI(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    /** The last activity an FL ad was built with. */
    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static void setTopActivity(Object context) {
        if (context instanceof Activity) topActivity = new WeakReference<>((Activity) context);
    }
}
