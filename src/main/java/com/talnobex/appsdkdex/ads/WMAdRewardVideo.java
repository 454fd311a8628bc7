package com.talnobex.appsdkdex.ads;

import android.app.Activity;
import android.os.Bundle;

import com.talnobex.common.Ilistener.XAdRewardVideoListener;
import cj.mobile.wm.common.bean.WMAdSlot;
import com.talnobex.common.utils.ThreadUtils;

/**
 * A reward video: load asks for the slot; show plays it over the activity for the video's length,
 * then reports the video complete and the reward. Closing before the end gives no reward.
 */
public class WMAdRewardVideo extends WMBaseAd {
    public final XAdRewardVideoListener rewardListener;
    public int remaining;
    private final Runnable tick = this::tick;

    public WMAdRewardVideo(WMAdSlot adSlot, XAdRewardVideoListener listener) {
        super(adSlot, "reward");
        adListener = listener;
        rewardListener = listener;
    }

    public void load() {
        if (adSlot == null) {
            if (adListener != null) adListener.onNoAd("adSlot is null");
            return;
        }
        request(rewardListener::onAdLoad);
    }

    public void show(Activity activity) {
        if (!showFullScreen(activity, this::close)) return;
        remaining = ad.videoSeconds;
        closeButton.setText(remaining + "s");
        ThreadUtils.mMainHandler.postDelayed(tick, 1000);
    }

    private void tick() {
        if (adView == null) return;
        remaining--;
        if (remaining > 0) {
            closeButton.setText(remaining + "s");
            ThreadUtils.mMainHandler.postDelayed(tick, 1000);
            return;
        }
        closeButton.setText("×");
        rewardListener.onVideoComplete();
        Bundle info = new Bundle();
        info.putString("slotId", adSlot.getSlotId());
        info.putString("requestId", ad.requestId);
        rewardListener.onRewarded(true, info);
    }

    private void close() {
        ThreadUtils.mMainHandler.removeCallbacks(tick);
        removeView();
        adListener.onAdClose();
    }
}
