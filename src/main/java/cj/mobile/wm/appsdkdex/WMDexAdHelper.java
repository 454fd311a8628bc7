package cj.mobile.wm.appsdkdex;

import android.content.Context;

/** Holds the application context that WMAdSdk was started with ("gapc": get application context). */
public class WMDexAdHelper {
    public static Context context;

    public static Context gapc() {
        return context;
    }
}
