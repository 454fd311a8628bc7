package cj.mobile.wm.common.Ilistener;


public interface XAdSplashListener {
    void onAdDismissed();
    void onAdRequest();
    void onAdZoomOut();
    void onAdZoomOutClick();
    void onAdZoomOutDismissed();
    void onClick();
    void onExposure();
    void onNoAd(String error);
}
