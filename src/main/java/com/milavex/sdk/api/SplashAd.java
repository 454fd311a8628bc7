package com.milavex.sdk.api;

import android.view.ViewGroup;

import com.milavex.sdk.core.MilaVexBaseAd;

/**
 * A splash ad: a load not answered within the timeout fails; shown in the caller's container, it
 * closes itself after SHOW_MS or when skipped.
 */
public class SplashAd extends MilaVexBaseAd {
    public static final long SHOW_MS = 5000;
    private final SplashAdListener listener;
    private final long timeout;
    private boolean answered;

    public SplashAd(AdRequest request, SplashAdListener listener, long timeout) {
        super(request);
        this.listener = listener;
        this.timeout = timeout;
    }

    public void loadAd() {
        Runnable timer = () -> {
            if (answered) return;
            answered = true;
            listener.onSplashAdLoadFail(new AdError(1002, "load timeout"));
        };
        if (timeout > 0) main.postDelayed(timer, timeout);
        request("splash", e -> {
            if (answered) return;
            answered = true;
            main.removeCallbacks(timer);
            listener.onSplashAdLoadFail(e);
        }, ads -> {
            if (answered) return;
            answered = true;
            main.removeCallbacks(timer);
            listener.onAdLoadSuccess();
            listener.onAdCacheSuccess();
        });
    }

    public void showAd(ViewGroup container) {
        if (!isReady() || container == null) {
            listener.onSplashAdShowError(new AdError(1001, "ad is not ready"));
            return;
        }
        shown = true;
        adView = buildView(container.getContext(), data, "跳过", listener::onSplashAdClick, () -> close(false));
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShow();
        main.postDelayed(() -> close(true), SHOW_MS);
    }

    private void close(boolean fullTime) {
        if (adView == null || adView.getParent() == null) return;
        main.removeCallbacksAndMessages(null);
        removeView();
        listener.onSplashAdClose(fullTime);
    }
}
