package com.fl.saas.adx.api;

import android.content.Context;

/** The FL SDK's start: the app id its requests are made under. */
public final class FLConfig {
    private static final FLConfig INSTANCE = new FLConfig();
    private Context context;
    private String appId;

    private FLConfig() {
    }

    public static FLConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        init(context, appId, "", true);
    }

    public void init(Context context, String appId, String channel, boolean debug) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
