package com.ja.adx.lorvero;

import android.app.Application;

import com.ja.adx.lorvero.ad.error.Error;
import com.ja.adx.lorvero.config.InitConfig;
import com.ja.adx.lorvero.listener.InitListener;

/** Entry of the LorveRo ADX SDK: init once with the app id, then load ads. */
public final class LorveRoADXSDK {
    private static final LorveRoADXSDK INSTANCE = new LorveRoADXSDK();
    private volatile Application application;
    private volatile InitConfig config;

    private LorveRoADXSDK() {
    }

    public static LorveRoADXSDK getInstance() {
        return INSTANCE;
    }

    /** An empty app id fails. */
    public void init(Application application, InitConfig config, InitListener listener) {
        if (application == null || config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
            if (listener != null) listener.onInitFailed(new Error(-1, "appId is empty"));
            return;
        }
        this.application = application;
        this.config = config;
        if (listener != null) listener.onInitFinished();
    }

    public boolean isInit() {
        return config != null;
    }

    public String getAppId() {
        return config == null ? null : config.getAppId();
    }

    public Application getApplication() {
        return application;
    }
}
