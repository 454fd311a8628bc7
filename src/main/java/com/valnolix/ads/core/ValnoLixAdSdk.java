package com.valnolix.ads.core;

import android.content.Context;

import com.valnolix.ads.common.lifecycle.ActivityLifecycleMonitor;
import com.valnolix.ads.common.net.HttpDispatcher;
import com.valnolix.ads.common.utils.ContextHolder;
import com.valnolix.ads.common.utils.ImageLoader;
import com.valnolix.ads.common.utils.UserAgentHelper;
import com.valnolix.ads.core.modle.AdRuntimeState;

/**
 * The SDK's start: keeps the app context, applies the privacy settings, starts the lifecycle
 * monitor, the image loader, the user agent and the request dispatcher. The ad server's address
 * comes from the system property "valnolix.server".
 */
public class ValnoLixAdSdk {
    public static final String VERSION = "1.0.0";
    private static final ValnoLixAdSdk instance = new ValnoLixAdSdk();
    public static volatile Context appContext;

    public ValnoLixInitConfig config;
    public HttpDispatcher dispatcher;
    public volatile boolean initialized;

    public static ValnoLixAdSdk getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getVersionName() {
        return VERSION;
    }

    public static String getServerUrl() {
        return System.getProperty("valnolix.server", "");
    }

    public synchronized void init(Context context, ValnoLixInitConfig config) {
        this.config = config;
        if (context == null || config == null || !config.enable || config.appId == null || config.appId.isEmpty()) {
            initialized = false;
            return;
        }
        appContext = ContextHolder.getAppContext(context);
        AdSettings.debug = config.debug;
        ValnoLixPrivacyController privacy = config.privateController;
        AdRuntimeState.getInstance().bootIdAllowed = privacy == null || privacy.isCanUsePhoneState();
        AdRuntimeState.getInstance().deviceMarkAllowed = privacy == null || privacy.isCanUsePhoneState();
        if (ActivityLifecycleMonitor.instance == null) {
            synchronized (ActivityLifecycleMonitor.instanceLock) {
                if (ActivityLifecycleMonitor.instance == null) ActivityLifecycleMonitor.instance = new ActivityLifecycleMonitor(appContext);
            }
        }
        ImageLoader.init(appContext);
        UserAgentHelper.refreshUserAgentFromSystem(UserAgentHelper.getInstance(), appContext);
        if (dispatcher == null) dispatcher = new HttpDispatcher(appContext);
        initialized = true;
    }

    public boolean isInitSuccess() {
        return initialized;
    }

    public static boolean isInitComplete() {
        return instance.initialized;
    }
}
