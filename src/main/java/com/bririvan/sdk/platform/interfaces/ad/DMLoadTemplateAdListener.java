package com.bririvan.sdk.platform.interfaces.ad;

/** Result of a feed, banner or interstitial template load. */
public interface DMLoadTemplateAdListener {
    void onSuccess(DMTemplateAd ad);

    void onFailed(int code, String message);
}
