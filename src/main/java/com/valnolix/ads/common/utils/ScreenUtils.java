package com.valnolix.ads.common.utils;

import android.content.Context;
import android.os.PowerManager;

/** Screen state. */
public class ScreenUtils {
    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm == null || pm.isInteractive();
    }
}
