package com.welbetia.sdk.api.natives;

import com.welbetia.sdk.api.AdError;

import java.util.List;

/** The answer of a native load. */
public interface HXNativeAdListener {
    void onAdLoadSuccess(List<HXNativeAdResponse> ads);

    void onAdLoadError(AdError adError);
}
