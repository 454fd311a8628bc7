package com.fl.saas.adx.api.mixNative;

import com.fl.saas.adx.base.exception.FLError;

/** Events of a shown FL native ad. */
public interface NativeEventListener {
    void onAdImpressed(NativeAdView view);

    void onAdClicked(NativeAdView view);

    void onAdClose(NativeAdView view);

    void onAdVideoStart(NativeAdView view);

    void onAdVideoEnd(NativeAdView view);

    void onAdVideoProgress(NativeAdView view, long progress);

    void onAdFailed(NativeAdView view, FLError error);
}
