package com.talnobex.common.Ilistener;

/** Splash events. */
public interface XAdSplashListener {
    void onAdRequest();

    void onNoAd(String error);

    void onAdDownloadSuccess();

    void onAdDownloadFail(String error);

    void onExposure();

    void onExposureFailed(String error);

    void onClick();

    void onAdDismissed();

    void onAdZoomOut();

    void onAdZoomOutClick();

    void onAdZoomOutDismissed();
}
