// Stand-in for the JY ads SDK's entry: init keeps the config, start answers success on the main
// thread (failure 40000 when init had no app id), the manager makes the loaders.
package cn.jy.ad.sdk.jyapi;

import android.content.Context;
import cn.jy.ad.sdk.model.JyConfig;

public class AdSdk {
    private static final AdManager MANAGER = new AdManager();
    private static JyConfig config;

    public static AdManager getAdManager() { return MANAGER; }
    public static void init(Context context, JyConfig config) { AdSdk.config = config; }

    public static void start(Callback callback) {
        JyAd.MAIN.post(() -> {
            if (config == null || config.appId == null || config.appId.isEmpty()) callback.onFail(40000, "app id is empty");
            else callback.onSuccess();
        });
    }

    public interface Callback {
        default void onFail(int code, String message) {}
        default void onSuccess() {}
    }
}
