/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the native ad info of a mixed ad, with the delegate that acts for its ad.
 */
package com.anythink.core.common.inner.mixad.render;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.nativead.render.base.AppCache;

public class MixNativeAdInfo extends AppCache {
    private NativeAdDelegate adDelegate;

    public MixNativeAdInfo(BaseAd baseAd) {
        super(baseAd);
    }

    public void setAdDelegate(NativeAdDelegate adDelegate) {
        this.adDelegate = adDelegate;
    }
}
