// Stand-in for the JY ads SDK's entry: init keeps the config, start answers success on the main
// thread (failure 40000 when init had no app id), the manager makes the loaders.
package cn.jy.ad.sdk.jyapi;

import android.content.Context;
import cn.jy.ad.sdk.model.JyConfig;

public class AdSdk {
    private static final AdManager MANAGER = new AdManager();
    private static JyConfig config;

    public static AdManager getAdManager() { return MANAGER; }
    public static void init(Context p0, JyConfig p1) { config = p1; }

    public static void start(Callback p0) {
        JyAd.MAIN.post(() -> {
            if (config == null || config.appId == null || config.appId.isEmpty()) p0.onFail(40000, "app id is empty");
            else p0.onSuccess();
        });
    }

    public interface Callback {
        default void onFail(int p0, String p1) {}
        default void onSuccess() {}
    }
}
