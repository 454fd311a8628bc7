/*
 * Stand-in for the iQIYI ad SDK's loader: each load answers on the main thread from its slot (an
 * empty code id is error 2001, a load before init is 2000). An ad's extra data holds its eCPM under
 * "ecpm", from the system property iqiyi.ecpm (default 100 cents).
 */
package com.mcto.sspsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class IQYNative {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    IQYNative(Context context) {
        this.context = context;
    }

    static Map<String, Object> adExtra() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("ecpm", Integer.getInteger("iqiyi.ecpm", 100));
        return extra;
    }

    private boolean refused(QyAdSlot slot, ErrorListener listener) {
        if (QySdk.config == null) {
            listener.onError(2000, "sdk not initialized");
            return true;
        }
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            listener.onError(2001, "code id is empty");
            return true;
        }
        return false;
    }

    public void loadSplashAd(QyAdSlot slot, SplashAdListener listener) {
        main.post(() -> {
            if (!refused(slot, listener)) listener.onSplashAdLoad(new IQySplash(context, slot));
        });
    }

    public void loadRewardVideoAd(QyAdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> {
            if (!refused(slot, listener)) listener.onRewardVideoAdLoad(new IQyRewardVideoAd(slot));
        });
    }

    public void loadInterstitialAd(QyAdSlot slot, InterstitialAdListener listener) {
        main.post(() -> {
            if (!refused(slot, listener)) listener.onInterstitialAdLoad(new IQyInterstitialAd(slot));
        });
    }

    public void loadNativeExpressAd(QyAdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> {
            if (!refused(slot, listener)) listener.onNativeExpressAdLoad(new IQyExpressAd(context, slot));
        });
    }

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(IQySplash splash);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(IQyRewardVideoAd ad);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onInterstitialAdLoad(IQyInterstitialAd ad);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(IQyExpressAd ad);
    }
}
