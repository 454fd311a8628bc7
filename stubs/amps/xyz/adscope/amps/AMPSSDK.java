// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: the SDK's start: keeps the app context that the channel adapters read.
package xyz.adscope.amps;

import android.content.Context;

public class AMPSSDK {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
