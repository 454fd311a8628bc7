/*
 * Singleton entry point that initializes the ad SDK and starts loading each ad format. init runs a
 * fixed series of setup steps on the application context: permission config, heartbeat context,
 * cleanup of expired cached files and a completion event. Each load method builds a new loader
 * object from the given context and DMAdConfig, then starts it with the caller's EventReporter and
 * listener. The loader type does not always match the method name: loadBannerAd uses SplashAd2,
 * loadFeedAd uses BannerAd2 and loadInterstitialAd uses RewardVideoAdLoader.
 */
package com.bririvan.sdk.ads;

import android.content.Context;

import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.listener.AdLoadListener;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.feed.AbstractRtbAd;
import com.bririvan.sdk.feed.BannerAd2;
import com.bririvan.sdk.feed.FeedAd;
import com.bririvan.sdk.feed.FeedNativeRenderer;
import com.bririvan.sdk.feed.InteractionAd;
import com.bririvan.sdk.feed.RewardVideoAdLoader;
import com.bririvan.sdk.feed.SplashAd2;
import com.bririvan.sdk.log.EventLogger;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.FileCache;

public class AdManager2 {
    /**
     * Holder.INSTANCE is created when Holder is first initialized, which is on the first
     * getInstance call, so later callers share that one object.
     */
    public static class Holder {
        public static final AdManager2 INSTANCE = new AdManager2();

        public static AdManager2 getInstance() {
            return INSTANCE;
        }
    }

    public AdManager2() {
    }

    public static AdManager2 getInstance() {
        return Holder.getInstance();
    }

    /**
     * 初始化广告平台
     */
    public void init(Context mContext, DMConfig mConfig) {
        // Any Throwable from the setup steps is caught and logged, so init never throws; steps
        // after the one that failed are skipped, so a failure in permission setup means the
        // cleanup and completion event never run.
        try {
            // Keeping the application context rather than the passed activity means the stored
            // context does not hold that activity alive after it is destroyed.
            Context context = mContext.getApplicationContext();
            //1.初始化权限配置
            SdkEnvironment.getSdkCore().applyPermissionConfig(context,mConfig.getPermissionConfig());
            //2.设置上下文
            SdkEnvironment.getHeartbeat().setAppContext(context);
            //3.读取是否显示广告信息
            SdkEnvironment.getSdkCore().isShowAdInfo();
            //4.定时清理过期文件
            FileCache.scheduleExpiredCleanup(context);
            //5.多盟sdk初始化完成
            EventLogger.getInstance().logEvent(context, 1002, AbstractRtbAd.UNION_DOMOB_ID, "多盟->初始化完成");
        } catch (Throwable e) {
            AdLogger.error("DMSdk 初始化异常 : " + e);
        }
    }

    /**
     * 开屏广告
     */
    public void loadBannerAd(Context activity, DMAdConfig dmAdConfig, final EventReporter reporter, final AdRenderListener adRenderListener) {
        // A new SplashAd2 is built on every call, so no loader state carries over from one request
        // to the next.
        SplashAd2 splashAd = new SplashAd2(activity, dmAdConfig);
        splashAd.loadAd(reporter, adRenderListener);
    }

    /**
     *
     * 信息流广告
     */
    public void loadNativeAd(Context activity, DMAdConfig dmAdConfig, EventReporter reporter, boolean isCache, final AdLoadCallback adListener) {
        // The isCache flag is passed through unchanged, so the FeedAd decides how cached ads are
        // used.
        FeedAd nativeAd = new FeedAd(activity,dmAdConfig);
        nativeAd.requestAd(isCache, reporter,adListener);
    }

    public void loadFeedAd(Context activity, DMAdConfig dmAdConfig, EventReporter reporter, boolean isCache, final AdLoadCallback adListener){
        // This feed entry point builds a BannerAd2 loader, not a FeedAd.
        BannerAd2 bannerAd = new BannerAd2(activity,dmAdConfig);
        bannerAd.loadAd(isCache, reporter,adListener);
    }

    public void loadFullScreenAd(Context activity, DMAdConfig dmAdConfig, EventReporter reporter, boolean isCache, final AdLoadCallback adListener){
        // The full-screen request goes through InteractionAd.requestInteraction with the same
        // cache flag and callback.
        InteractionAd interactionAd = new InteractionAd(activity,dmAdConfig);
        interactionAd.requestInteraction(isCache, reporter,adListener);
    }

    /**
     *
     * 激励视频广告
     */
    public void loadInterstitialAd(Context activity, DMAdConfig dmAdConfig, EventReporter reporter, boolean isCache, final AdRenderListener adRenderListener) {
        // Despite the method name, this builds a RewardVideoAdLoader, and its result goes to an
        // AdRenderListener rather than an AdLoadCallback.
        RewardVideoAdLoader rewardAd = new RewardVideoAdLoader(activity,dmAdConfig);
        rewardAd.load(isCache, reporter,adRenderListener);
    }

    /**
     *
     * 模板渲染
     */
    public void loadExpressAd(Context activity, DMAdConfig dmAdConfig, EventReporter reporter, boolean isCache, final AdLoadListener adListener){
        // Template rendering uses FeedNativeRenderer, which reports through AdLoadListener.
        FeedNativeRenderer nativeRenderer = new FeedNativeRenderer(activity,dmAdConfig);
        nativeRenderer.requestAd(isCache, reporter,adListener);
    }

}
