package cn.evvitra.ad.inland.base.bid;

/** What an adapter's reward video reports once it won. */
public interface EvvitraBiddingActionRewardListener {
    void onAdRenderSuccess();

    void onAdRenderFailure(int code, String message);

    void onAdShowFailure(int code, String message);

    void onAdExposure();

    void onAdClick();

    void onAdVideoPlayComplete();

    void onAdReward();

    void onAdClose();
}
