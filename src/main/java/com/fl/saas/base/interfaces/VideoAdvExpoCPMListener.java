package com.fl.saas.base.interfaces;

import android.view.View;

import com.fl.saas.common.pojo.LogicData;

/** Events of an FL reward video, older form (with exposure and click data). */
public interface VideoAdvExpoCPMListener {
    void onADLoaded();

    void onVideoCached();

    void onADPresent();

    void onAdExposure(View view, LogicData data);

    void onVideoCompleted();

    void onReward();

    void onRewardClick();

    void onAdClicked(View view, LogicData data);

    void onADDismissed();

    void onNoAd(String msg, String code);

    void onVideoError(String msg, String code);
}
