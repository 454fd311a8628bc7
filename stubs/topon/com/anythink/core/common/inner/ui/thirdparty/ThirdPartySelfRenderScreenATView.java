/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * a mixed ad shown in the view that the app's custom render gave; init puts that view in and
 * passes its clicks to the event listener.
 */
package com.anythink.core.common.inner.ui.thirdparty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdRequestInfo;
import com.anythink.core.common.entity.OfferInfo;
import com.anythink.core.common.nativead.render.base.MixAdView;
import com.anythink.core.common.nativead.render.base.MixNativeAdEventListener;

public class ThirdPartySelfRenderScreenATView extends MixAdView {
    private final View mediationView;
    private MixNativeAdEventListener eventListener;

    public ThirdPartySelfRenderScreenATView(Context context, AdRequestInfo requestInfo, OfferInfo<?> offerInfo, String placementId, int adFormat, int format, BaseAd baseAd, View mediationView, ATNativeAdInfo.AdPrepareInfo prepareInfo) {
        super(context);
        this.mediationView = mediationView;
    }

    public void setMixNativeAdEventListener(MixNativeAdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void init() {
        if (mediationView.getParent() instanceof ViewGroup) ((ViewGroup) mediationView.getParent()).removeView(mediationView);
        addView(mediationView);
        mediationView.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onAdClicked(v);
        });
    }
}
