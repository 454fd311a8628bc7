package com.milavex.sdk.api;

import android.app.Activity;

import com.milavex.sdk.core.MilaVexBaseAd;

/**
 * A reward video: shown over the activity, its video plays by the clock for its duration, then
 * the reward is granted. The close button closes it at any time.
 */
public class RewardAd extends MilaVexBaseAd {
    private final RewardAdListener listener;

    public RewardAd(AdRequest request, RewardAdListener listener) {
        super(request);
        this.listener = listener;
    }

    public void loadAd() {
        request("reward", e -> listener.onAdFailed(e.getErrorCode() + ":" + e.getMessage()),
                ads -> listener.onAdLoaded(ads.get(0).adId));
    }

    public void showAd(Activity activity) {
        if (!isReady() || activity == null || activity.isFinishing()) {
            listener.onAdFailed("ad is not ready");
            return;
        }
        shown = true;
        adView = buildView(activity, data, "关闭", listener::onAdClicked, () -> {
            main.removeCallbacksAndMessages(null);
            removeView();
            listener.onAdClose();
        });
        showOver(activity, adView);
        listener.onAdPresent();
        main.postDelayed(() -> listener.onAdComplete(data.adId), data.videoDuration * 1000L);
    }
}
