package com.milavex.sdk;

import android.content.Context;

import com.milavex.sdk.api.MilaVexSdkConfig;

/** Entry of the MilaVex SDK: init once with the app id; ads load after that. */
public final class MilaVexSdk {
    private static final MilaVexSdk INSTANCE = new MilaVexSdk();
    private volatile Context context;
    private volatile String appId;
    private boolean personalizedAdvertisingOn = true;

    private MilaVexSdk() {
    }

    public static MilaVexSdk getInstance() {
        return INSTANCE;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        this.personalizedAdvertisingOn = on;
    }

    public boolean isPersonalizedAdvertisingOn() {
        return personalizedAdvertisingOn;
    }

    /** An empty app id fails through the config's init callback. */
    public void init(Context context, MilaVexSdkConfig config) {
        if (context == null || config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
            if (config != null && config.getInitCallback() != null) config.getInitCallback().onFail(-1, "appId is empty");
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = config.getAppId();
        if (config.getInitCallback() != null) config.getInitCallback().onSuccess();
    }

    public boolean isInit() {
        return appId != null;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }
}
