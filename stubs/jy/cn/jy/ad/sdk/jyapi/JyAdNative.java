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

    public void loadBannerAd(AdCode p0, BannerAdLoadListener p1) { answer(p0, () -> p1.onBannerAdLoad(new JyBanner(context, p0.codeId)), p1::onError); }
    public void loadInterstitialAd(AdCode p0, InterstitialAdLoadListener p1) { answer(p0, () -> p1.onInterstitialAdLoad(new JyInterstitial(p0.codeId)), p1::onError); }
    public void loadNativeExpressAd(AdCode p0, NativeExpressAdLoadListener p1) { answer(p0, () -> p1.onNativeExpressAdLoad(Collections.singletonList(new JyNativeExpress(context, p0.codeId))), p1::onError); }
    public void loadRewardVideoAd(AdCode p0, RewardVideoAdLoadListener p1) { answer(p0, () -> p1.onRewardVideoAdLoad(new JyRewardVideo(p0.codeId)), p1::onError); }
    public void loadSplashAd(AdCode p0, SplashAdLoadListener p1) { answer(p0, () -> p1.onSplashAdLoad(new JySplash(context, p0.codeId)), p1::onError); }

    public interface BannerAdLoadListener {
        default void onBannerAdLoad(JyBanner p0) {}
        default void onError(int p0, String p1) {}
    }
    public interface InterstitialAdLoadListener {
        default void onError(int p0, String p1) {}
        default void onInterstitialAdLoad(JyInterstitial p0) {}
    }
    public interface NativeExpressAdLoadListener {
        default void onError(int p0, String p1) {}
        default void onNativeExpressAdLoad(java.util.List<JyNativeExpress> p0) {}
    }
    public interface RewardVideoAdLoadListener {
        default void onError(int p0, String p1) {}
        default void onRewardVideoAdLoad(JyRewardVideo p0) {}
    }
    public interface SplashAdLoadListener {
        default void onError(int p0, String p1) {}
        default void onSplashAdLoad(JySplash p0) {}
    }
}
