/*
 * Stand-in for the CSJ (Pangle) ad SDK's entry TTAdSdk: init answers on the main thread from its
 * config (an app id inits, an empty one fails with 4000), and it hands out the ad manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean ready;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(config.getAppId())) {
                callback.fail(4000, "app id is empty");
            } else {
                ready = true;
                callback.success();
            }
        });
    }

    /** Whether an init has succeeded. */
    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** The outcome of the SDK's init. */
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig pending;

    /** GroMore's two-step start: init keeps the config, start answers as the one-step init does. */
    public static void init(Context context, TTAdConfig config) {
        pending = config;
    }

    public static void start(Callback callback) {
        if (pending == null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.fail(4000, "init was not called"));
        } else {
            init(null, pending, callback);
        }
    }
}
