/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * a network's ad shown as a splash, with the close shade over it.
 */
package com.anythink.core.common.inner.ui.thirdparty;

import android.content.Context;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdRequestInfo;
import com.anythink.core.common.entity.OfferInfo;
import com.anythink.core.common.inner.ui.CloseShadeView;
import com.anythink.core.common.nativead.ViewSize;
import com.anythink.core.common.nativead.render.base.MixAdView;

public class ThirdPartySplashATView extends MixAdView {
    private final CloseShadeView closeShadeView;
    private boolean dontCountDown;

    public ThirdPartySplashATView(Context context, AdRequestInfo requestInfo, OfferInfo<?> offerInfo, MixedSplashATViewListener listener, String placementId, BaseAd baseAd, ViewSize shakeViewSize) {
        super(context);
        closeShadeView = new CloseShadeView(context);
        addView(closeShadeView);
    }

    public CloseShadeView getCloseShadeView() {
        return closeShadeView;
    }

    public void setDontCountDown(boolean dontCountDown) {
        this.dontCountDown = dontCountDown;
    }

    public interface MixedSplashATViewListener {
        void onSplashAdClose();
    }
}
