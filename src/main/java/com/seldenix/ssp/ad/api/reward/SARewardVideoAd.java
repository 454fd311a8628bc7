package com.seldenix.ssp.ad.api.reward;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;

import com.seldenix.ssp.ad.bean.RewardInfo;
import com.seldenix.ssp.ad.core.SABaseAd;
import com.seldenix.ssp.ad.core.model.SAAdData;

/**
 * A loaded reward video: shown over the activity's content, it plays its video; once the video
 * finishes the reward is granted. The close button closes it at any time.
 */
public class SARewardVideoAd extends SABaseAd {
    private final boolean mute;
    private SARewardVideoAdInteractionListener listener;
    private boolean rewarded;

    public SARewardVideoAd(Activity activity, SAAdData data, boolean mute) {
        super(activity, data);
        this.mute = mute;
    }

    public void setRewardVideoAdInteractionListener(SARewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showIn(Activity showActivity) {
        if (showActivity == null || showActivity.isFinishing()) {
            if (listener != null) listener.onVideoError();
            return;
        }
        showFullScreen(showActivity, true, false);
        templateView.getHolder().setMuteIfCan(mute);
        templateView.playVideo(data.videoDuration);
    }

    @Override
    public void onShow(Bundle bundle) {
        if (shown) return;
        shown = true;
        if (listener != null) listener.onAdShow();
    }

    @Override
    public void onElementAction(String name, Point down, Point up, Bundle bundle) {
        if (listener != null) listener.onAdClick();
    }

    @Override
    public void onFinish() {
        if (rewarded) return;
        rewarded = true;
        if (listener != null) {
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardInfo(true, data.rewardName, data.rewardAmount, data.posId));
        }
    }

    @Override
    public void onError(int code) {
        if (listener != null) listener.onVideoError();
    }

    @Override
    public void onClose(Bundle bundle) {
        SARewardVideoAdInteractionListener l = listener;
        destroy();
        if (l != null) l.onAdClose();
    }
}
