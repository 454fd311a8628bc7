package com.bririvan.sdk.platform.interfaces;

import android.content.Context;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;

/** The SDK's entry points: init and one load a format. */
public interface PlatformAdTemplate {

    void init(Context context, DMConfig addAdConfig);

    boolean isInitSuccess();

    void loadSplashAdTemplate(Context activity, DMAdConfig adConfig, DMSplashAdListener adListener);

    void loadFeedAdTemplate(Context activity, DMAdConfig adConfig, DMLoadTemplateAdListener adListener);

    void loadBannerAdTemplate(Context activity, DMAdConfig adConfig, DMLoadTemplateAdListener adListener);

    void loadInteractionAdTemplate(Context activity, DMAdConfig adConfig, DMLoadTemplateAdListener adListener);

    void loadRewardVideoAdTemplate(Context activity, DMAdConfig adConfig, DMRewardAdListener adListener);

    void loadFeedNativeAd(Context activity, DMAdConfig adConfig, DMLoadNativeAdListener adListener);

}
