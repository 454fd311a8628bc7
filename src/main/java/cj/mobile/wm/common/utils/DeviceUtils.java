package cj.mobile.wm.common.utils;

import android.content.Context;

public class DeviceUtils {
    public static float getDeviceDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
