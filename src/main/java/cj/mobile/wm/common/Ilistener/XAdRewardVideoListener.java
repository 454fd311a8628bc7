package cj.mobile.wm.common.Ilistener;


public interface XAdRewardVideoListener {
    void onAdClose();
    void onAdLoad();
    void onAdRequest();
    void onClick();
    void onExposure();
    void onNoAd(String p0);
    void onRewarded(boolean p0, android.os.Bundle p1);
    void onVideoComplete();
    void onVideoError(String p0);
}
