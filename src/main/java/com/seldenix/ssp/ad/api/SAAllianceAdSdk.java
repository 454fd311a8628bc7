package com.seldenix.ssp.ad.api;

import android.content.Context;

import com.seldenix.ssp.ad.core.internal.SDKApplicationUtils;

/**
 * Entry of the YouT SSP SDK: init once with the app id, then create ads through the manager.
 */
public final class SAAllianceAdSdk {
    public interface InitListener {
        void onSuccess();

        void onFailed(int code, String message);
    }

    private static final SAAllianceAdManager MANAGER = new SAAllianceAdManager();
    private static volatile String appId;

    private SAAllianceAdSdk() {
    }

    /** An empty app id or a null context fails; otherwise the SDK is ready. */
    public static void init(Context context, String appId, InitListener listener) {
        if (context == null || appId == null || appId.isEmpty()) {
            if (listener != null) listener.onFailed(40000, "context or appId is empty");
            return;
        }
        SDKApplicationUtils.getInstance().init(context);
        SAAllianceAdSdk.appId = appId;
        if (listener != null) listener.onSuccess();
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    public static String getAppId() {
        return appId;
    }

    public static SAAllianceAdManager getSAAllianceAdManager() {
        return MANAGER;
    }
}
