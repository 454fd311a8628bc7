package com.obdavio.adsdk.lib.interf;

import android.app.Activity;
import android.os.Bundle;

import com.obdavio.adsdk.lib.model.AdError;

public interface PtgRewardVideoAd extends PtgBidAd {
    boolean isReady();

    void showRewardVideoAd(Activity activity);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoProgressUpdate(long current, long duration);

        void onVideoComplete();

        void onVideoError(int code, String message);

        void onRewardVerify(boolean verify, Bundle extra);

        void onSkippedVideo();

        void onRenderError(AdError adError);
    }
}
