/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * acts for a mixed ad's network ad.
 */
package com.anythink.core.common.inner.mixad.render;

import com.anythink.core.api.BaseAd;

public class NativeAdDelegate {
    private final BaseAd baseAd;

    public NativeAdDelegate(BaseAd baseAd) {
        this.baseAd = baseAd;
    }
}
