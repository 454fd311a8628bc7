// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) loader: a load answers on the main thread from
// its request; a space id that is not positive is error 400 "invalid space id".
package com.tapsdk.tapad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TapAdNative {
    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TapSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TapRewardVideoAd ad);

        void onRewardVideoCached(TapRewardVideoAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TapBannerAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onInterstitialAdLoad(TapInterstitialAd ad);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    TapAdNative(Context context) { this.context = context; }

    private boolean refused(AdRequest request, java.util.function.BiConsumer<Integer, String> onError) {
        if (request != null && request.spaceId > 0) return false;
        MAIN.post(() -> onError.accept(400, "invalid space id"));
        return true;
    }

    public void loadSplashAd(AdRequest request, SplashAdListener listener) {
        if (!refused(request, listener::onError)) MAIN.post(() -> listener.onSplashAdLoad(new TapSplashAd(context, request)));
    }

    public void loadRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        if (refused(request, listener::onError)) return;
        TapRewardVideoAd ad = new TapRewardVideoAd(context, request);
        MAIN.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadBannerAd(AdRequest request, BannerAdListener listener) {
        if (!refused(request, listener::onError)) MAIN.post(() -> listener.onBannerAdLoad(new TapBannerAd(context, request)));
    }

    public void loadInterstitialAd(AdRequest request, InterstitialAdListener listener) {
        if (!refused(request, listener::onError)) MAIN.post(() -> listener.onInterstitialAdLoad(new TapInterstitialAd(context, request)));
    }
}
