/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * a request to render a mixed ad: the ad, the context, the app's custom render and listener, and
 * the template's size.
 */
package com.anythink.core.common.nativead.request;

import android.content.Context;

import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.nativead.render.base.MixNativeAdEventListener;

public class MixAdRenderRequest {
    private BaseAd baseAd;
    private Context context;
    private ATNativeAdCustomRender customRender;
    private MixNativeAdEventListener eventListener;
    private String scenario;
    private String requestId;
    private boolean dontCountDown;
    private int templateWidth;
    private int templateHeight;

    public BaseAd getBaseAd() {
        return baseAd;
    }

    public Context getContext() {
        return context;
    }

    public ATNativeAdCustomRender getCustomRender() {
        return customRender;
    }

    public MixNativeAdEventListener getEventListener() {
        return eventListener;
    }

    public String getScenario() {
        return scenario;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isDontCountDown() {
        return dontCountDown;
    }

    public int getTemplateWidth() {
        return templateWidth;
    }

    public int getTemplateHeight() {
        return templateHeight;
    }
}
