package cj.mobile.wm.common.Ilistener;


public interface XAdInterstitialListener {
    void onAdClose();
    void onAdRequest();
    void onClick();
    void onExposure();
    void onNoAd(String error);
}
