/*
 * Connects the iQIYI ad SDK (QySdk) to the shared ad-channel base class. initChannelSdk stores the
 * DMConfig in a static field and starts an asynchronous SDK init. Each request method builds a
 * ChannelAdTracker, resolves a channel code id through addConfig, and hands off to a loader for
 * splash, feed, interstitial or reward video. The feed, interstitial and reward paths check the
 * static initialized flag, which only the QySdk init callbacks change. Until the flag is set,
 * those requests fail at once and start initSdk again. Errors go to the listener through
 * notifyFailure or notifyDmFailure and are never thrown.
 */
package com.bririvan.sdk.channel.iqiyi;

import com.bririvan.sdk.util.AdLogger;
import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.log.EventLogger;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.qiyi.FeedAdLoader;
import com.bririvan.sdk.qiyi.InterstitialAdLoader2;
import com.bririvan.sdk.qiyi.QiyiRewardVideoAd;
import com.bririvan.sdk.qiyi.QiyiSplashAd;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.util.MainThreadUtils;
import com.mcto.sspsdk.QyCustomMade;
import com.mcto.sspsdk.QySdk;
import com.mcto.sspsdk.QySdkConfig;

public class ChannelImpl extends BaseAdChannel {

    /**
     * Static so that initSdk reads the DMConfig last passed to initChannelSdk, including when
     * initSdk is called again from a request method; while it is null, initSdk does nothing.
     */
    public static DMConfig config;
    public static final int dspId = UnionConfig.UnionDspId.UNION_IQIYI.getNumber();
    /**
     * Written by the QySdk init callbacks and read by the request methods, possibly on different
     * threads, hence volatile; it starts false and becomes true only in the success callback.
     */
    public static volatile boolean initialized = false;

    /**
     * Returns the value it just stored; both init callbacks go through here, so they are the only
     * writers of the flag.
     */
    public static boolean setInitialized(boolean initialized) {
        ChannelImpl.initialized = initialized;
        return initialized;
    }

    public static int getDspId() {
        return dspId;
    }

    @Override
    public int getPlatformId() {
        return dspId;
    }

    @Override
    public boolean isAvailable() {
        // Probes for the QySdk class by name, so the channel reports itself unavailable when the
        // iQIYI SDK is absent; catching Throwable also covers class-loading errors, not just
        // ClassNotFoundException.
        try {
            Class.forName("com.mcto.sspsdk.QySdk");
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    @Override
    public boolean isReady() {
        return initialized;
    }

    @Override
    public void initChannelSdk(Context context, DMConfig config) {
        try {
            // The config must be stored before initSdk runs, because initSdk reads the static
            // field rather than a parameter.
            ChannelImpl.config = config;
            initPlatformConfig();
            initSdk(context);
        } catch (Throwable e) {
            // 初始化异常
            AdLogger.error("初始化异常: " + e);
        }
    }

    /**
     * Loads a splash ad through QiyiSplashAd. Unlike the other request paths it does not call
     * initPlatformConfig and does not check appId or the initialized flag; it only needs a
     * non-empty channel code id, and it reports failures through notifyFailure.
     */
    @Override
    public void initChannel(Context context, DMAdConfig config, EventReporter dataEvent, AdRenderListener listener) {
        try {
            AdLogger.debug("开始处理开屏请求");
            ChannelAdTracker tracker = new ChannelAdTracker();
            tracker.setTemplateId(60002);
            // 添加三方配置后透出的广告位id
            addConfig(tracker, config.getCodeId(), "请求开屏广告()->");
            // 广告位错误或获取失败,无法请求广告
            if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                new QiyiSplashAd().loadAd(context.getApplicationContext(),
                        dataEvent,
                        tracker,
                        listener);
            } else {
                // An empty channel code id means addConfig produced no placement for
                // config.getCodeId(), so no request is sent.
                notifyFailure(listener, "广告位错误或获取失败,无法请求广告");
            }
        } catch (Throwable e) {
            // Any Throwable, for example from a null context or config, ends as a load failure on
            // the listener instead of reaching the caller.
            notifyFailure(listener, "请求开屏广告出现异常: " + e);
        }
    }

    /**
     * Feed path: appId is read right after initPlatformConfig, then the initialized flag is
     * checked, then the tracker and code id are built before FeedAdLoader is called; each failed
     * step reports through notifyDmFailure, and isCache is passed on unchanged.
     */
    @Override
    public void requestSelfRender(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdLoadCallback listener) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                final Context applicationContext = context.getApplicationContext();
                if (initialized) {
                    // 模版Id
                    ChannelAdTracker tracker = new ChannelAdTracker();
                    tracker.setTemplateId(20005);
                    // 添加三方配置后透出的广告位id
                    addConfig(tracker, config.getCodeId(), "请求信息流广告->");
                    // 广告位错误或获取失败,无法请求广告
                    if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                        // 发起请求
                        new FeedAdLoader().loadAd(applicationContext, dataEvent,
                                tracker, isCache, listener);
                    } else {
                        notifyDmFailure(listener, "广告位错误或获取失败,无法请求广告");
                    }
                } else {
                    // 初始化还未成功调用加载广告接口返回 渠道未初始化成功
                    notifyDmFailure(listener, "渠道未初始化成功");
                    // The request fails first and init is only retried afterwards, so this call
                    // never waits for init; for example, a call made before init fails and
                    // schedules init, and the next call succeeds once the success callback has set
                    // the flag.
                    initSdk(applicationContext);
                }
            } else {
                // appId 为空
                notifyDmFailure(listener, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyDmFailure(listener, "请求信息流广告出现异常 :" + e);
        }
    }

    /**
     * Same gating and retry as the feed path, but it uses InterstitialAdLoader2 and a different
     * template id.
     */
    @Override
    public void requestInterstitial(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdLoadCallback listener) {
        try {
            initPlatformConfig();
            // 实时解析获取到的AppId不为空
            if (!TextUtils.isEmpty(appId)) {
                final Context applicationContext = context.getApplicationContext();
                if (initialized) {
                    // 模版Id
                    ChannelAdTracker tracker = new ChannelAdTracker();
                    tracker.setTemplateId(50001);
                    // 添加三方配置后透出的广告位id
                    addConfig(tracker, config.getCodeId(), "请求插屏广告->");
                    // 广告位错误或获取失败,无法请求广告
                    if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                        // 发起请求
                        new InterstitialAdLoader2().loadAd(applicationContext, dataEvent,
                                tracker, isCache, listener);
                    } else {
                        notifyDmFailure(listener, "广告位错误或获取失败,无法请求广告");
                    }
                } else {
                    // 初始化还未成功调用加载广告接口返回 渠道未初始化成功
                    notifyDmFailure(listener, "渠道未初始化成功");
                    initSdk(applicationContext);
                }
            } else {
                // appId 为空
                notifyDmFailure(listener, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyDmFailure(listener, "请求插屏广告出现异常 :" + e);
        }
    }

    /**
     * This AdRenderListener overload loads a reward video through QiyiRewardVideoAd, with the same
     * gating as the feed path, and reports failures through notifyFailure.
     */
    @Override
    public void requestSelfRender(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdRenderListener listener) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                final Context applicationContext = context.getApplicationContext();
                if (initialized) {
                    ChannelAdTracker tracker = new ChannelAdTracker();
                    // 模版Id,竖屏与横屏不同
                    if (OpenUtils.isVertical(applicationContext)) {
                        tracker.setTemplateId(10002);
                    } else {
                        tracker.setTemplateId(70001);
                    }
                    // 添加三方配置后透出的广告位id
                    addConfig(tracker, config.getCodeId(), "请求激励视频广告->");
                    // 广告位错误或获取失败,无法请求广告
                    if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                        // 发起请求
                        new QiyiRewardVideoAd().loadAd(applicationContext,
                                dataEvent,
                                tracker,
                                isCache,
                                listener);
                    } else {
                        notifyFailure(listener, "广告位错误或获取失败,无法请求广告");
                    }
                } else {
                    // 初始化还未成功调用加载广告接口返回 渠道未初始化成功
                    notifyFailure(listener, "渠道未初始化成功");
                    // Same fail-then-retry order as in the other gated paths.
                    initSdk(applicationContext);
                }
            } else {
                // appId 为空
                notifyFailure(listener, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyFailure(listener, "请求激励视频广告出现异常 :" + e);
        }
    }

    /**
     * 平台初始化: appId与配置均存在时,异步初始化爱奇艺SDK
     */
    public void initSdk(Context context) {
        // Does nothing when appId is empty or config was never stored, so the flag stays false and
        // gated requests keep failing. The flag is not checked here, so each gated request made
        // before success schedules another QySdk.init.
        if (!TextUtils.isEmpty(appId) && config != null) {
            // A missing PermissionConfig is replaced by an empty anonymous subclass, so the
            // QyCustomMade methods below never dereference null and instead report
            // PermissionConfig's default answers.
            PermissionConfig permissionConfig = config.getPermissionConfig() != null ? config.getPermissionConfig() : new PermissionConfig() {};
            // QySdk.init runs on the main thread under the given task label; permissionConfig is
            // captured before posting, so the work uses the config as it was at call time.
            MainThreadUtils.runOnMainThread(() -> {
                // 初始化开始
                EventLogger.getInstance().logEvent(context, 1003, dspId, "爱奇艺->初始化开始");
                // Supplies the values the SDK asks for: the OAID from OpenUtils, and the app-list,
                // Android ID and personalization settings from permissionConfig.
                QyCustomMade qyCustomLButton = new QyCustomMade() {
                    @Override
                    public String getOaid() {
                        return OpenUtils.getOAID(context);
                    }

                    @Override
                    public boolean alist() {
                        return permissionConfig.isCanGetAppList();
                    }

                    @Override
                    public boolean isCanUsePhoneAndroidId() {
                        return permissionConfig.isCanGetAndroidId();
                    }

                    @Override
                    public String getDevAndroidId() {
                        return permissionConfig.getAndroidId();
                    }

                    @Override
                    public String getPersonalAdSwitch() {
                        // The mapping is inverted: "0" is returned when personal recommendation is
                        // allowed and "1" when it is not.
                        return permissionConfig.isUsePersonalRecommend() ? "0" : "1";
                    }
                };
                QySdk.init(
                        context,
                        QySdkConfig.newAdConfig()
                                .appId(appId)
                                .qyCustomMade(qyCustomLButton)
                                .build(),
                        new QySdk.InitCallBack() {
                            @Override
                            public void success() {
                                // The only place the flag becomes true; after this, gated requests
                                // stop retrying init.
                                setInitialized(true);
                                AdLogger.debug("SDK初始化成功");
                                // 初始化成功
                                EventLogger.getInstance().logEvent(context, 1002, getDspId(), "爱奇艺->初始化成功");
                            }

                            @Override
                            public void fail(int code, String msg) {
                                // A failure leaves the flag false, so the next gated request fails
                                // again and retries init; only msg is logged, not code.
                                setInitialized(false);
                                AdLogger.error("SDK初始化失败: " + msg);
                            }
                        }
                );
            }, "爱奇艺异步初始化");
        }
    }

}
