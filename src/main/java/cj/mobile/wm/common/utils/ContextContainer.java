package cj.mobile.wm.common.utils;

import android.content.Context;

import cj.mobile.wm.appsdkdex.WMDexAdHelper;

public class ContextContainer {
    public static Context getApplicationContext() {
        return WMDexAdHelper.gapc();
    }
}
