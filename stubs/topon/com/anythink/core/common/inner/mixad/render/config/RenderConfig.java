/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * what a mixed ad's views are built from, made by its Builder.
 */
package com.anythink.core.common.inner.mixad.render.config;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.common.entity.AdRequestInfo;
import com.anythink.core.common.entity.OfferInfo;
import com.anythink.core.common.inner.mixad.model.NativeAdExtraInfo;
import com.anythink.core.common.inner.mixad.model.NativeAdSource;
import com.anythink.core.common.nativead.render.base.MixNativeAdEventListener;

public class RenderConfig {
    private Context context;
    private ATNativeAdInfo nativeAdInfo;
    private NativeAdSource adSource;
    private NativeAdExtraInfo extraInfo;
    private MixNativeAdEventListener eventListener;
    private boolean dontCountDown;
    private int templateWidth;
    private int templateHeight;
    private AdRequestInfo requestInfo;
    private OfferInfo<?> offerInfo;
    private int format;
    private String placementId;
    private View mediationView;

    public Context getContext() {
        return context;
    }

    public ATNativeAdInfo getNativeAdInfo() {
        return nativeAdInfo;
    }

    public MixNativeAdEventListener getEventListener() {
        return eventListener;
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

    public AdRequestInfo getRequestInfo() {
        return requestInfo;
    }

    public OfferInfo<?> getOfferInfo() {
        return offerInfo;
    }

    public int getFormat() {
        return format;
    }

    public String getPlacementId() {
        return placementId;
    }

    public View getMediationView() {
        return mediationView;
    }

    public void setMediationView(View mediationView) {
        this.mediationView = mediationView;
    }

    public static class Builder {
        private final RenderConfig config = new RenderConfig();

        public Builder setContext(Context context) {
            config.context = context;
            return this;
        }

        public Builder setNativeAdInfo(ATNativeAdInfo nativeAdInfo) {
            config.nativeAdInfo = nativeAdInfo;
            return this;
        }

        public Builder setAdSource(NativeAdSource adSource) {
            config.adSource = adSource;
            return this;
        }

        public Builder setExtraInfo(NativeAdExtraInfo extraInfo) {
            config.extraInfo = extraInfo;
            return this;
        }

        public Builder setEventListener(MixNativeAdEventListener eventListener) {
            config.eventListener = eventListener;
            return this;
        }

        public Builder setDontCountDown(boolean dontCountDown) {
            config.dontCountDown = dontCountDown;
            return this;
        }

        public Builder setTemplateWidth(int templateWidth) {
            config.templateWidth = templateWidth;
            return this;
        }

        public Builder setTemplateHeight(int templateHeight) {
            config.templateHeight = templateHeight;
            return this;
        }

        public RenderConfig build() {
            return config;
        }
    }
}
