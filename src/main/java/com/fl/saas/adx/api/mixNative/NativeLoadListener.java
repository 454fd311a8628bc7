package com.fl.saas.adx.api.mixNative;

import com.fl.saas.adx.base.exception.FLError;

/** Result of an FL native load. */
public interface NativeLoadListener {
    void onNativeAdLoaded(NativeAd nativeAd);

    void onAdFailed(FLError error);
}
