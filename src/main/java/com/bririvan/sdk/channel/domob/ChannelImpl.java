/*
 * Maps each request type onto one AdManager2 load method and passes the context, config, reporter,
 * cache flag and listener through unchanged. The three requestSelfRender overloads differ only in
 * listener type, and the compiler picks one from the listener's static type. No setup is needed:
 * isAvailable is always true, initChannelSdk does nothing, and the request methods add no null
 * checks or exception handling of their own.
 */
package com.bririvan.sdk.channel.domob;

import android.content.Context;

import com.bririvan.sdk.ads.AdManager2;
import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.feed.AbstractRtbAd;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.listener.AdLoadListener;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log2.EventReporter;

/**
 * Forwards every ad request to AdManager2, whose load methods are named apart from the ads they
 * build (see the comments there).
 */
public class ChannelImpl extends BaseAdChannel {

    @Override
    public int getPlatformId() {
        // The platform id comes from a constant on AbstractRtbAd rather than from the UnionConfig
        // enum.
        return AbstractRtbAd.UNION_DOMOB_ID;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Left empty because requests need no prior setup. isReady is not overridden here, so its
     * value comes from BaseAdChannel.
     */
    @Override
    public void initChannelSdk(Context context, DMConfig mConfig) {

    }

    @Override
    public void requestSplashAd(Context context, DMAdConfig config, EventReporter ev, AdRenderListener listener) {
        // Splash requests load through loadBannerAd.
        AdManager2.getInstance().loadBannerAd(context, config,ev, listener);
    }

    @Override
    public void requestSelfRender(Context context, DMAdConfig config, EventReporter ev, boolean cacheMode, AdRenderListener listener) {
        // Rewarded requests load through loadInterstitialAd.
        AdManager2.getInstance().loadInterstitialAd(context, config,ev, cacheMode, listener);
    }

    @Override
    public void requestSelfRender(Context context,DMAdConfig config, EventReporter ev, boolean cacheMode, AdLoadCallback listener) {
        // Template feed requests load through loadNativeAd.
        AdManager2.getInstance().loadNativeAd(context, config,ev, cacheMode, listener);
    }

    @Override
    public void requestInterstitial(Context context,DMAdConfig config, EventReporter ev, boolean cacheMode, AdLoadCallback listener) {
        // Interstitial requests load through loadFullScreenAd.
        AdManager2.getInstance().loadFullScreenAd(context, config,ev, cacheMode, listener);
    }

    @Override
    public void requestBanner(Context context,DMAdConfig config, EventReporter ev, boolean cacheMode, AdLoadCallback listener) {
        // Banner requests load through loadFeedAd.
        AdManager2.getInstance().loadFeedAd(context, config, ev, cacheMode, listener);
    }

    @Override
    public void requestSelfRender(Context context,DMAdConfig config, EventReporter ev, boolean cacheMode, AdLoadListener listener){
        // The AdLoadListener overload loads through loadExpressAd.
        AdManager2.getInstance().loadExpressAd(context, config,ev, cacheMode, listener);
    }
    
}
