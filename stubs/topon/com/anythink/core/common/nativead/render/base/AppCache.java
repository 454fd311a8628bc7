/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the native ad info that the views are rendered from: the ad, the app's custom render, the render
 * extras, the prepared views and the shake handler.
 */
package com.anythink.core.common.nativead.render.base;

import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.inner.mixad.shake.NativeAdShakeHandler;

import java.util.HashMap;
import java.util.Map;

public class AppCache extends ATNativeAdInfo {
    private final BaseAd baseAd;
    private final Map<String, Object> renderExtra = new HashMap<>();
    private ATNativeAdCustomRender customRender;
    private AdPrepareInfo adPrepareInfo;
    private NativeAdShakeHandler shakeHandler;

    public AppCache(BaseAd baseAd) {
        this.baseAd = baseAd;
    }

    public BaseAd getBaseAd() {
        return baseAd;
    }

    public Map<String, Object> getRenderExtra() {
        return renderExtra;
    }

    public ATNativeAdCustomRender getCustomRender() {
        return customRender;
    }

    public void setCustomRender(ATNativeAdCustomRender customRender) {
        this.customRender = customRender;
    }

    public AdPrepareInfo getAdPrepareInfo() {
        return adPrepareInfo;
    }

    public void setShakeHandler(NativeAdShakeHandler shakeHandler) {
        this.shakeHandler = shakeHandler;
    }
}
