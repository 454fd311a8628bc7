package cj.mobile.wm.common.Ilistener;


public interface XAdRewardVideoListener {
    void onAdClose();
    void onAdLoad();
    void onAdRequest();
    void onClick();
    void onExposure();
    void onNoAd(String error);
    void onRewarded(boolean verified, android.os.Bundle extra);
    void onVideoComplete();
    void onVideoError(String error);
}
