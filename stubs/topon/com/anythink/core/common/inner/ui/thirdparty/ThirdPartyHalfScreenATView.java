/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * a network's ad shown on half the screen.
 */
package com.anythink.core.common.inner.ui.thirdparty;

import android.content.Context;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdRequestInfo;
import com.anythink.core.common.entity.OfferInfo;
import com.anythink.core.common.nativead.ViewSize;
import com.anythink.core.common.nativead.render.base.MixAdView;

public class ThirdPartyHalfScreenATView extends MixAdView {
    public ThirdPartyHalfScreenATView(Context context, AdRequestInfo requestInfo, OfferInfo<?> offerInfo, String placementId, int adFormat, int format, BaseAd baseAd, ViewSize shakeViewSize) {
        super(context);
    }
}
