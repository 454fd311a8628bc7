package com.welbetia.sdk.api.natives;

import com.welbetia.sdk.api.AdError;

/** A shown ad's events. */
public interface HXNativeAdInteractionListener {
    void onAdShow();

    void onAdShowError(AdError adError);

    void onAdClick();

    void onAdClose();
}
