package com.raldador.templatesdk.re.video.config;

import android.content.Context;

/**
 * Holds the context that the player works in.
 */
public final class PlayerLibrary {
    private static Context appContext;

    private PlayerLibrary() {
    }

    public static void init(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
