package com.obdavio.adsdk.lib;

import android.content.Context;

import com.obdavio.adsdk.lib.core.ad.PtgAdNativeImpl;
import com.obdavio.adsdk.lib.provider.PtgAdNative;

/** Entry of the Fanwei (Ptg) SDK: init once with the app id and key, then load through get(). */
public final class PtgAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static final String VERSION = "1.0.0";
    private static final PtgAdNative NATIVE = new PtgAdNativeImpl();
    private static volatile String appId;
    private static volatile String appKey;
    private static volatile Context context;

    private PtgAdSdk() {
    }

    /** An empty app id or key fails. */
    public static void init(Context ctx, String id, String key, InitCallback callback) {
        if (ctx == null || id == null || id.isEmpty() || key == null || key.isEmpty()) {
            if (callback != null) callback.fail(10000, "appId or appKey is empty");
            return;
        }
        context = ctx.getApplicationContext();
        appKey = key;
        appId = id;
        if (callback != null) callback.success();
    }

    /** Init with a config: its media id and secret are the app id and key. */
    public static void init(Context ctx, PtgSDKConfig config) {
        init(ctx, config.mediaId, config.mediaSecret, null);
    }

    /** Whether the ads may react to the phone being shaken. */
    public static volatile boolean sensorStatus;

    public static void setSensorStatus(boolean on) {
        sensorStatus = on;
    }

    public static boolean isInit() {
        return appId != null;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static Context getContext() {
        return context;
    }

    public static PtgAdNative get() {
        return NATIVE;
    }
}
