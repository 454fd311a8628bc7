/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the network ad a mixed ad is rendered from.
 */
package com.anythink.core.common.inner.mixad.model;

import com.anythink.core.common.nativead.ad.NativeMixAd;

public class NativeAdSource {
    private final NativeMixAd nativeAd;

    public NativeAdSource(NativeMixAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
