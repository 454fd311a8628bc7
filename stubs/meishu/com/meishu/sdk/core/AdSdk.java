// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: its init, which keeps the app context and app id.
package com.meishu.sdk.core;

import android.content.Context;

public final class AdSdk {
    private static Context context;
    private static String appId;

    private AdSdk() {
    }

    public static void init(Context ctx, String id) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appId = id;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }
}
