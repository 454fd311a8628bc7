package com.obdavio.adsdk.lib.core.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obdavio.AdItem;
import com.obdavio.adsdk.lib.constants.PtgErrorCode;
import com.obdavio.adsdk.lib.core.model.AdErrorImpl;
import com.obdavio.adsdk.lib.interf.PtgRewardVideoAd;

/**
 * A reward video: shown over the activity, its video plays by the clock for the ad's duration
 * (extra.duration seconds, 15 without one); the reward is verified when it ends. The close
 * button closes it at any time, before the end as a skip.
 */
final class PtgRewardVideoAdImpl extends BasePtgAd implements PtgRewardVideoAd {
    static final int DEFAULT_DURATION = 15;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private int played;
    private boolean complete;

    PtgRewardVideoAdImpl(AdItem item) {
        super(item);
    }

    int duration() {
        return item.adConfig != null && item.adConfig.extra != null && item.adConfig.extra.duration > 0
                ? item.adConfig.extra.duration : DEFAULT_DURATION;
    }

    @Override
    public boolean isReady() {
        return ready();
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        if (!ready() || activity == null || activity.isFinishing()) {
            if (listener != null) listener.onRenderError(new AdErrorImpl(PtgErrorCode.NOT_READY, PtgErrorCode.NOT_READY_ERROR(), null));
            return;
        }
        shown = true;
        showOver(activity, buildView(activity, "关闭",
                () -> {
                    if (listener != null) listener.onAdVideoBarClick();
                },
                this::close));
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoStart();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                played++;
                if (listener != null) listener.onVideoProgressUpdate(played * 1000L, duration() * 1000L);
                if (played < duration()) {
                    handler.postDelayed(this, 1000);
                    return;
                }
                complete = true;
                if (listener != null) {
                    listener.onVideoComplete();
                    Bundle extra = new Bundle();
                    extra.putString("adId", item.adId);
                    extra.putString("requestId", item.requestId);
                    listener.onRewardVerify(true, extra);
                }
            }
        }, 1000);
    }

    private void close() {
        RewardAdInteractionListener l = listener;
        boolean skipped = !complete;
        destroy();
        if (l != null) {
            if (skipped) l.onSkippedVideo();
            l.onAdClose();
        }
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        super.destroy();
    }
}
