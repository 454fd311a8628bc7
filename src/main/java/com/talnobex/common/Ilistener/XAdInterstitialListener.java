package com.talnobex.common.Ilistener;

/** Interstitial events. */
public interface XAdInterstitialListener {
    void onAdRequest();

    void onNoAd(String error);

    void onAdDownloadSuccess();

    void onAdDownloadFail(String error);

    void onExposure();

    void onExposureFailed(String error);

    void onClick();

    void onAdClose();
}
