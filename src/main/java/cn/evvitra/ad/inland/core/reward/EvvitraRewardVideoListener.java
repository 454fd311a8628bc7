package cn.evvitra.ad.inland.core.reward;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface EvvitraRewardVideoListener {
    void onAdLoadSuccess(double price);

    void onAdLoadFailure(EvvitraAdError error);

    void onAdRenderSuccess();

    void onAdRenderFailure(EvvitraAdError error);

    void onAdExposure();

    void onAdClick();

    void onAdClose();

    void onAdShowFailure(EvvitraAdError error);

    void onVideoStart();

    void onVideoCompleted();

    void onAdVideoSkip();

    void onAdReward();

    void onAdPlayFailure(EvvitraAdError error);
}
