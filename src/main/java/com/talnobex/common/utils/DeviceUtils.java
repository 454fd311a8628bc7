package com.talnobex.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/** Screen and device type, read from the display and the configuration. */
public class DeviceUtils {
    public static final int DEVICE_PHONE = 1;
    public static final int DEVICE_TABLET = 2;

    public static float getDeviceDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** 1 portrait, 2 landscape. */
    public static int getDeviceOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
    }

    /** "width*height", or "height*width" when heightFirst. */
    public static String getDeviceResolution(Context context, boolean heightFirst) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return heightFirst ? dm.heightPixels + "*" + dm.widthPixels : dm.widthPixels + "*" + dm.heightPixels;
    }

    public static int getDeviceType(Context context) {
        int layout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE ? DEVICE_TABLET : DEVICE_PHONE;
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
