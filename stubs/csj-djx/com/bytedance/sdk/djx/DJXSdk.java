/*
 * Stand-in for the CSJ short-drama SDK's (DJX) entry point. init keeps the app's config JSON; start answers on the
 * main thread: a config that is a JSON object with a non-empty "app_id" starts the SDK, any other fails. factory()
 * makes the drama widgets (plain views), service() answers drama and episode requests from the drama catalogue.
 */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXError;

import org.json.JSONObject;

public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }

    private static String config;
    private static boolean started;

    private DJXSdk() {
    }

    public static void init(Context context, String configJson, DJXSdkConfig sdkConfig) {
        config = configJson;
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String appId = "";
            try {
                appId = new JSONObject(config).optString("app_id");
            } catch (Exception ignored) {
                // not a JSON object: the start fails below
            }
            started = !appId.isEmpty();
            if (started) listener.onStartComplete(true, "start success", null);
            else listener.onStartComplete(false, "start fail", new DJXError(-1, "config has no app_id: " + config));
        });
    }

    public static IDJXWidgetFactory factory() {
        return DJXWidget.FACTORY;
    }

    public static IDJXService service() {
        return DramaCatalogue.INSTANCE;
    }
}
