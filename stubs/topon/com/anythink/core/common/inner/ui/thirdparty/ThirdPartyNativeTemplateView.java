/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * a network's ad in a native template; init sets its media size from the template's size, and a
 * click on the view goes to its listener.
 */
package com.anythink.core.common.inner.ui.thirdparty;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdRequestInfo;
import com.anythink.core.common.entity.OfferInfo;
import com.anythink.core.common.nativead.render.base.MixAdView;

public class ThirdPartyNativeTemplateView extends MixAdView {
    private int mediaViewWidth;
    private int mediaViewHeight;

    public ThirdPartyNativeTemplateView(Context context, OfferInfo<?> offerInfo, AdRequestInfo requestInfo, boolean isTemplate, ThirdPartyClickListener listener, BaseAd baseAd) {
        super(context);
        if (listener != null) setOnClickListener(v -> listener.onAdClick(v, 0));
    }

    public void init(int templateWidth, int templateHeight, String nativeTemplateSetting) {
        mediaViewWidth = templateWidth;
        mediaViewHeight = templateHeight;
    }

    public int getMediaViewWidth() {
        return mediaViewWidth;
    }

    public int getMediaViewHeight() {
        return mediaViewHeight;
    }

    public interface ThirdPartyClickListener {
        void onClick(View view, int type);

        void onAdClick(View view, int type);
    }
}
