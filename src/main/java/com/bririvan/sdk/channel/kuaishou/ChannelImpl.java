/*
 * Adapts the KsAdSDK ad library to the BaseAdChannel contract. It reports the platform id, checks
 * by reflection that the library is present, and exposes readiness through a static flag that,
 * within this class, only the library's init callbacks set. initChannelSdk stores the DMConfig in
 * a static field that initSdk reads, and initSdk does nothing until that has happened. Each
 * request method refreshes the platform config, checks appId, builds a ChannelAdTracker with a
 * template id, resolves the channel code id through addConfig, calls initSdk again and hands off
 * to a loader class. An empty value or any thrown error becomes a failure on the caller's
 * listener.
 */
package com.bririvan.sdk.channel.kuaishou;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.ads2.BannerAd2;
import com.bririvan.sdk.ads2.InterstitialAdManager;
import com.bririvan.sdk.ads2.RewardVideoAd2;
import com.bririvan.sdk.ads2.SplashAd2;
import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

public class ChannelImpl extends BaseAdChannel {
    /**
     * Static and volatile because all instances share it and it is flipped from the library's init
     * callback rather than from the calling code; isReady returns it directly.
     */
    public static volatile boolean initialized = false;
    /**
     * Set by initChannelSdk and read by initSdk; while it is null, initSdk skips initialization
     * entirely.
     */
    public static DMConfig config;

    /**
     * Returns the value it stored, so a caller can assign and test in one expression.
     */
    public static boolean setInitialized(boolean initialized) {
        ChannelImpl.initialized = initialized;
        return initialized;
    }

    @Override
    public int getPlatformId() {
        return UnionConfig.UnionDspId.UNION_KUAISHOU.getNumber();
    }

    /**
     * Catching Throwable rather than only ClassNotFoundException also turns linkage errors into
     * false, so a missing or broken dependency never throws out of this check.
     */
    @Override
    public boolean isAvailable() {
        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * True only after the init callback has reported success, so it stays false between an initSdk
     * call and that callback.
     */
    @Override
    public boolean isReady() {
        return initialized;
    }

    /**
     * Order matters: config must be stored before initSdk reads it, and initPlatformConfig runs
     * before initSdk, which needs a non-empty appId. Every error is logged and swallowed, so a
     * failure leaves initialized unchanged instead of reaching the caller.
     */
    @Override
    public void initChannelSdk(Context context, DMConfig config) {
        try {
            ChannelImpl.config = config;
            initPlatformConfig();
            initSdk(context);
            PermissionConfig permissionConfig = config.getPermissionConfig();
            if (null != permissionConfig) {
                KsAdSDK.setPersonalRecommend(permissionConfig.isUsePersonalRecommend());
                KsAdSDK.setProgrammaticRecommend(permissionConfig.isUsePersonalRecommend());
            }
            AdLogger.info("SDK版本号: " + KsAdSDK.getSDKVersion());
        } catch (Throwable e) {
            AdLogger.error("初始化异常: " + e);
        }
    }


    /**
     * An empty appId fails at once; an empty channel code id after addConfig fails without any
     * load being attempted. Unlike the other request paths, the same context goes to both initSdk
     * and SplashAd2.
     */
    @Override
    public void requestSplashAd(Context context, DMAdConfig adConfig, EventReporter eventReporter, AdRenderListener listener) {
        try {
            AdLogger.info("开始处理开屏请求");
            initPlatformConfig();
            if (TextUtils.isEmpty(appId)) {
                notifyFailure(listener, "渠道实时解析获取到的AppId为空");
                return;
            }
            ChannelAdTracker tracker = new ChannelAdTracker();
            // Each request type sets its own fixed template id before addConfig runs.
            tracker.setTemplateId(60002);
            addConfig(tracker, adConfig.getCodeId(), "请求开屏广告()->");
            // The channel code id is checked only after addConfig has run on the tracker, so the
            // tracker must be prepared before this test.
            if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                // Splash passes the caller's context as given.
                initSdk(context);
                new SplashAd2().loadAd(context, tracker, adConfig, listener);
            } else {
                notifyFailure(listener, "广告位错误或获取失败,无法请求广告");
            }
        } catch (Throwable e) {
            notifyFailure(listener, "请求开屏广告出现异常: " + e);
        }
    }

    /**
     * Switches to the application context for both initSdk and BannerAd2, and reports failures
     * through notifyDmFailure because the callback here is an AdLoadCallback.
     */
    @Override
    public void requestBanner(Context context, DMAdConfig adConfig, EventReporter eventReporter, boolean cache, AdLoadCallback listener) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                Context tempContext = context.getApplicationContext();
                ChannelAdTracker tracker = new ChannelAdTracker();
                tracker.setTemplateId(20005);
                addConfig(tracker, adConfig.getCodeId(), "请求信息流广告->");
                if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                    initSdk(tempContext);
                    new BannerAd2().loadAd(tempContext, tracker, adConfig, listener);
                } else {
                    notifyDmFailure(listener, "广告位错误或获取失败,无法请求广告");
                }
            } else {
                notifyDmFailure(listener, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyDmFailure(listener, "请求信息流广告出现异常: " + e);
        }
    }

    /**
     * Same flow as requestBanner with template id 50001, but InterstitialAdManager receives only
     * the tracker and callback, so neither context nor adConfig reaches the loader.
     */
    @Override
    public void requestInterstitial(Context context, DMAdConfig adConfig, EventReporter eventReporter, boolean cache, AdLoadCallback loadCallback) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                Context tempContext = context.getApplicationContext();
                ChannelAdTracker tracker = new ChannelAdTracker();
                tracker.setTemplateId(50001);
                addConfig(tracker, adConfig.getCodeId(), "请求插屏广告->");
                if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                    initSdk(tempContext);
                    new InterstitialAdManager().loadAd(tracker, loadCallback);
                } else {
                    notifyDmFailure(loadCallback, "广告位错误或获取失败,无法请求广告");
                }
            } else {
                notifyDmFailure(loadCallback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyDmFailure(loadCallback, "请求插屏广告出现异常 :" + e);
        }
    }

    /**
     * Loads a rewarded video through RewardVideoAd2; orientation is judged from the application
     * context, e.g. a landscape device gets template 70001 and a portrait one 10002.
     */
    @Override
    public void requestSelfRender(Context context, DMAdConfig adConfig, EventReporter eventReporter, boolean cache, AdRenderListener listener) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                Context tempContext = context.getApplicationContext();
                ChannelAdTracker tracker = new ChannelAdTracker();
                // 竖屏与横屏使用不同的模板
                if (OpenUtils.isVertical(tempContext)) {
                    tracker.setTemplateId(10002);
                } else {
                    tracker.setTemplateId(70001);
                }
                addConfig(tracker, adConfig.getCodeId(), "请求激励视频广告->");
                if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                    initSdk(tempContext);
                    new RewardVideoAd2().loadAd(tracker, adConfig, listener);
                } else {
                    notifyFailure(listener, "广告位错误或获取失败,无法请求广告");
                }
            } else {
                notifyFailure(listener, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyFailure(listener, "请求激励视频广告出现异常 :" + e);
        }
    }

    /**
     * There is no check of initialized here, so every call, including the one in each request
     * method, reaches KsAdSDK.init again. Nothing happens when appId is empty or config is null.
     * Start is requested only from the init success callback, so the start callback can only
     * follow a successful init.
     */
    public void initSdk(Context context) {
        try {
            if (!TextUtils.isEmpty(appId) && null != config) {
                // Captured as final so the anonymous controller can read it; when it is null every
                // override falls back to the library default through super.
                final PermissionConfig permissionConfig = config.getPermissionConfig();
                KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        AdLogger.debug("初始化成功,开始启动SDK");
                        // Readiness is marked before start is called, so isReady can be true while
                        // start is still pending or after it has failed.
                        setInitialized(true);
                        KsAdSDK.start();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        AdLogger.error("初始化失败 : " + msg);
                        // A failed init clears readiness even if an earlier init had succeeded.
                        setInitialized(false);
                    }
                }).setStartCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        AdLogger.debug("SDK启动成功");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        AdLogger.error("SDK启动失败 : " + msg);
                    }
                }).customController(new KsCustomController() {
                    @Override
                    public boolean canReadLocation() {
                        return null == permissionConfig ? super.canReadLocation() : permissionConfig.isCanGetLocation();
                    }

                    @Override
                    public String getAndroidId() {
                        return null == permissionConfig ? super.getAndroidId() : permissionConfig.getAndroidId();
                    }

                    @Override
                    public boolean canUseOaid() {
                        return null == permissionConfig ? super.canUseOaid() : permissionConfig.isCanGetOAID();
                    }

                    @Override
                    public String getOaid() {
                        return null == permissionConfig ? super.getOaid() : permissionConfig.getOAID();
                    }

                    @Override
                    public boolean canUseStoragePermission() {
                        return null == permissionConfig ? super.canUseStoragePermission() : permissionConfig.isCanUseStorage();
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        return null == permissionConfig ? super.canReadInstalledPackages() : permissionConfig.isCanGetAppList();
                    }
                }).build());
            }
        } catch (Throwable e) {
            // Init errors are only logged, so the request methods go on to load ads regardless.
            AdLogger.error("渠道初始化功能异常: " + e);
        }
    }

}
