/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * a mixed ad's scenario and request id.
 */
package com.anythink.core.common.inner.mixad.model;

import com.anythink.core.common.nativead.ad.NativeMixAd;

public class NativeAdExtraInfo {
    private final NativeMixAd nativeAd;
    private final String scenario;
    private final String requestId;

    public NativeAdExtraInfo(NativeMixAd nativeAd, String scenario, String requestId) {
        this.nativeAd = nativeAd;
        this.scenario = scenario;
        this.requestId = requestId;
    }
}
