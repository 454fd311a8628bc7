/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: SDK start; keeps the application context for the loaders.
 */
package com.dydroid.ads.c;

import android.content.Context;

public class ADLoader {
    static Context appContext;

    public static void init(Context context, AdClientConfig config) {
        appContext = context.getApplicationContext();
    }
}
