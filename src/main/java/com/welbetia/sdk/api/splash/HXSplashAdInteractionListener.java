package com.welbetia.sdk.api.splash;

import com.welbetia.sdk.api.AdError;

/** A shown splash's events. */
public interface HXSplashAdInteractionListener {
    void onAdShow();

    void onAdShowError(AdError adError);

    void onAdClick();

    void onAdSkip();

    void onAdClose();
}
