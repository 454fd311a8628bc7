package com.fl.saas.adx.base.interfaces;

import com.fl.saas.adx.base.exception.FLError;

/** Events of an FL reward video. */
public interface AdViewVideoListener {
    void onVideoPrepared();

    void onAdShow();

    void onVideoCompleted();

    void onVideoReward(double ecpm);

    void onAdClick(String clickUrl);

    void onSkipVideo();

    void onAdClose();

    void onAdFailed(FLError error);
}
