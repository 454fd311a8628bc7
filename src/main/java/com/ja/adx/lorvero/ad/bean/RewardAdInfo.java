package com.ja.adx.lorvero.ad.bean;

import android.app.Activity;

import com.ja.adx.lorvero.ad.listener.RewardAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdInfoBase;

/**
 * A loaded reward video: shown over the activity, its video plays by the clock for VIDEO_MS, then
 * the reward is granted. Closing before the end skips the video.
 */
public class RewardAdInfo extends LorveRoAdInfoBase<RewardAdInfo, RewardAdListener> {
    public static final long VIDEO_MS = 15000;
    private boolean completed;

    public RewardAdInfo(LorveRoAdData data, RewardAdListener listener) {
        super(data, listener);
    }

    public void showRewardAd(Activity activity) {
        if (released || activity == null || adView != null) return;
        showOver(activity, buildView(activity, "关闭"));
        main.postDelayed(() -> {
            completed = true;
            if (listener != null) {
                listener.onVideoCompleted(this);
                listener.onAdReward(this);
            }
        }, VIDEO_MS);
    }

    @Override
    protected void onCorner() {
        main.removeCallbacksAndMessages(null);
        removeView();
        if (listener != null) {
            if (!completed) listener.onVideoSkip(this);
            listener.onAdClose(this);
        }
    }
}
