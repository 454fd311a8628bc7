package com.seldenix.ssp.ad.core.internal;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application and context that the SDK was started with.
 */
public final class SDKApplicationUtils {
    private static final SDKApplicationUtils INSTANCE = new SDKApplicationUtils();
    private Application application;
    private Context context;

    public static SDKApplicationUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        if (ctx == null) return;
        this.context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (this.context instanceof Application) {
            this.application = (Application) this.context;
        }
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return context;
    }
}
