package com.valnolix.ads.core.nativeex;

import com.valnolix.ads.core.modle.AdError;

import java.util.List;

/** The answer of a native express load. */
public interface ValnoLixNativeExpressAdLoadListener {
    void onAdLoadSuccess(List<NativeExpressAd> ads);

    void onAdLoadFail(AdError error);
}
