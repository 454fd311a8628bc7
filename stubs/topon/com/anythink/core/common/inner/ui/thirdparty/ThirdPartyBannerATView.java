/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * a network's ad shown as a banner; a click on it goes to its listener.
 */
package com.anythink.core.common.inner.ui.thirdparty;

import android.content.Context;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdRequestInfo;
import com.anythink.core.common.entity.OfferInfo;
import com.anythink.core.common.nativead.render.base.MixAdView;

public class ThirdPartyBannerATView extends MixAdView {
    public ThirdPartyBannerATView(Context context, BaseAd baseAd, AdRequestInfo requestInfo, OfferInfo<?> offerInfo, ThirdPartyBannerATViewListener listener) {
        super(context);
        if (listener != null) setOnClickListener(v -> listener.onAdClick());
    }

    public interface ThirdPartyBannerATViewListener {
        void onAdClick();

        void onClose();
    }
}
