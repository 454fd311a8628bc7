package cn.evvitra.ad.inland.core.reward;

import cn.evvitra.ad.inland.core.EvvitraAdListener;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface EvvitraRewardVideoListener extends EvvitraAdListener {
    void onAdRenderSuccess();

    void onAdClose();

    void onVideoStart();

    void onVideoCompleted();

    void onAdVideoSkip();

    void onAdReward();

    void onAdPlayFailure(EvvitraAdError error);
}
