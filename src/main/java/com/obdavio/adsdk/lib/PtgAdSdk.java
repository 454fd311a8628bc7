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
