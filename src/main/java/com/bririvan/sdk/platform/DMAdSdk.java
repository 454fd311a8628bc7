/*
 * Process-wide entry point of the aggregation SDK, created once through a holder class and reached
 * through getInstance. init sets up the shared environment in a fixed order, then the ad manager
 * and, when several exist, the channels. Each load method passes its arguments straight to the
 * matching AdLoader method. config exposes the configuration singleton separately from the SDK
 * instance.
 */
package com.bririvan.sdk.platform;

import android.content.Context;

import com.bririvan.sdk.ads.AdManager2;
import com.bririvan.sdk.adload.AdLoader;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.interfaces.ConfigInterface;
import com.bririvan.sdk.config.ConfigImpl;
import com.bririvan.sdk.config2.ChannelLoader;
import com.bririvan.sdk.config2.ProviderConfig;
import com.bririvan.sdk.log.EventLogger;
import com.bririvan.sdk.platform.interfaces.PlatformAdTemplate;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.service.ConfigManager;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

public class DMAdSdk implements PlatformAdTemplate {

    /**
     * True from the start of init onward unless init threw, in which case it is reset so a later
     * init call can run again.
     */
    private boolean initialized = false;

    private DMAdSdk() {
    }

    @Override
    public void init(Context context, DMConfig addAdConfig) {
        try {
            if (isInitSuccess()) {
                AdLogger.error("SDK已经初始化,不需要重复初始化");
                return;
            }
            // Set before the setup steps, so a second init call arriving while these run returns
            // at the check above.
            initialized = true;
            // The application context is stored in the environment so it does not hold the
            // caller's activity; AdManager2 and the channels below still get the caller's context.
            Context mContext = context.getApplicationContext();
            SdkEnvironment.getSdkCore().setAppContext(mContext);
            new ProviderConfig(mContext);
            // One boot id per successful init, shared by SdkEnvironment and ConfigManager.
            final String startId = CommonUtils.randomUuid();
            SdkEnvironment.setBootId(startId);
            SdkEnvironment.getHttpClient().setAppContext(mContext);
            new ChannelLoader().loadChannels();
            SdkEnvironment.getTracker().init(mContext, false);
            ConfigManager.init(mContext, startId, false);
            SdkEnvironment.getDeviceInfo().load(mContext);
            EventLogger.getInstance().createSessionId();
            EventLogger.getInstance().logEvent(mContext, 1001, "聚合初始化开始");
            SdkEnvironment.getTracker().startConfigTimer();
            // A null config is replaced by a default DMConfig so AdManager2 and channel setup
            // never receive null.
            if (addAdConfig == null) {
                AdLogger.error("用户未设置DMConfig");
                addAdConfig = new DMConfig();
            }
            AdManager2.getInstance().init(context, addAdConfig);
            // Channel setup runs only when AdLoader reports more than one channel.
            if (AdLoader.hasMultipleChannels()) {
                AdLoader.initChannels(context, addAdConfig);
            }
            AdLogger.info("示例SDK初始化完成");
        } catch (Throwable error) {
            // Any Throwable from any step leaves the SDK marked uninitialized; steps already done
            // are not undone.
            initialized = false;
            AdLogger.forceError("示例SDK初始化异常 : " + error);
        }
    }

    @Override
    public boolean isInitSuccess() {
        return initialized;
    }

    @Override
    public void loadSplashAdTemplate(Context activity, DMAdConfig adConfig, DMSplashAdListener adListener) {
        AdLoader.loadSplashAd(activity, adConfig, adListener);
    }

    @Override
    public void loadFeedAdTemplate(Context activity, DMAdConfig adConfig, DMLoadTemplateAdListener adListener) {
        AdLoader.loadInfoFlowAd(activity, adConfig, adListener);
    }

    @Override
    public void loadBannerAdTemplate(Context activity, DMAdConfig adConfig, DMLoadTemplateAdListener adListener) {
        AdLoader.loadBannerAd(activity, adConfig, adListener);
    }

    @Override
    public void loadInteractionAdTemplate(Context activity, DMAdConfig adConfig, DMLoadTemplateAdListener adListener) {
        AdLoader.loadInterstitialAd(activity, adConfig, adListener);
    }

    @Override
    public void loadRewardVideoAdTemplate(Context activity, DMAdConfig adConfig, DMRewardAdListener adListener) {
        AdLoader.loadRewardAd(activity, adConfig, adListener);
    }

    @Override
    public void loadFeedNativeAd(Context activity, DMAdConfig adConfig, DMLoadNativeAdListener adListener) {
        AdLoader.loadNativeAd(activity, adConfig, adListener);
    }


    public static ConfigInterface config() {
        return ConfigImpl.getInstance();
    }

    public static PlatformAdTemplate getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM builds INSTANCE once, on the first getInstance call, and class initialization makes
     * that creation thread-safe.
     */
    private static class InstanceHolder {

        private static final DMAdSdk INSTANCE = new DMAdSdk();

        static DMAdSdk getInstance() {
            return INSTANCE;
        }
    }
}
