package com.milavex.sdk.api;

import android.app.Activity;

import com.milavex.sdk.core.MilaVexBaseAd;

/** An interstitial: loaded, then shown over the activity until its close button is clicked. */
public class InterstitialAd extends MilaVexBaseAd {
    private final InterstitialAdListener listener;

    public InterstitialAd(AdRequest request, InterstitialAdListener listener) {
        super(request);
        this.listener = listener;
    }

    public void loadAd() {
        request("interstitial", listener::onInterstitialAdLoadError, ads -> {
            listener.onInterstitialAdLoadSuccess();
            listener.onInterstitialAdLoadCached();
        });
    }

    public void showAd(Activity activity) {
        if (!isReady() || activity == null || activity.isFinishing()) {
            listener.onInterstitialAdShowError(new AdError(1001, "ad is not ready"));
            return;
        }
        shown = true;
        adView = buildView(activity, data, "关闭", listener::onInterstitialAdClick, () -> {
            removeView();
            listener.onInterstitialAdClosed();
        });
        showOver(activity, adView);
        listener.onInterstitialAdShow();
    }
}
