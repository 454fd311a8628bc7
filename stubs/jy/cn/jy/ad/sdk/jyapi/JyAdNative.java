// Stand-in for the JY ads SDK's loader: each load answers on the main thread with its ad, or with
// error 40001 when the code id is empty.
package cn.jy.ad.sdk.jyapi;

import android.content.Context;
import cn.jy.ad.sdk.model.AdCode;
import java.util.Collections;
import java.util.function.BiConsumer;

public class JyAdNative {
    private final Context context;

    JyAdNative(Context context) { this.context = context; }

    private static void answer(AdCode code, Runnable loaded, BiConsumer<Integer, String> failed) {
        JyAd.MAIN.post(() -> {
            if (code.codeId == null || code.codeId.trim().isEmpty()) failed.accept(40001, "code id is empty");
            else loaded.run();
        });
    }

    public void loadBannerAd(AdCode adCode, BannerAdLoadListener listener) { answer(adCode, () -> listener.onBannerAdLoad(new JyBanner(context, adCode.codeId)), listener::onError); }
    public void loadInterstitialAd(AdCode adCode, InterstitialAdLoadListener listener) { answer(adCode, () -> listener.onInterstitialAdLoad(new JyInterstitial(adCode.codeId)), listener::onError); }
    public void loadNativeExpressAd(AdCode adCode, NativeExpressAdLoadListener listener) { answer(adCode, () -> listener.onNativeExpressAdLoad(Collections.singletonList(new JyNativeExpress(context, adCode.codeId))), listener::onError); }
    public void loadRewardVideoAd(AdCode adCode, RewardVideoAdLoadListener listener) { answer(adCode, () -> listener.onRewardVideoAdLoad(new JyRewardVideo(adCode.codeId)), listener::onError); }
    public void loadSplashAd(AdCode adCode, SplashAdLoadListener listener) { answer(adCode, () -> listener.onSplashAdLoad(new JySplash(context, adCode.codeId)), listener::onError); }

    public interface BannerAdLoadListener {
        default void onBannerAdLoad(JyBanner banner) {}
        default void onError(int code, String message) {}
    }
    public interface InterstitialAdLoadListener {
        default void onError(int code, String message) {}
        default void onInterstitialAdLoad(JyInterstitial interstitial) {}
    }
    public interface NativeExpressAdLoadListener {
        default void onError(int code, String message) {}
        default void onNativeExpressAdLoad(java.util.List<JyNativeExpress> ads) {}
    }
    public interface RewardVideoAdLoadListener {
        default void onError(int code, String message) {}
        default void onRewardVideoAdLoad(JyRewardVideo rewardVideo) {}
    }
    public interface SplashAdLoadListener {
        default void onError(int code, String message) {}
        default void onSplashAdLoad(JySplash splash) {}
    }
}
