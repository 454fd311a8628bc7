/*
 * Adapts the GroMore mediation SDK to BaseAdChannel. initChannelSdk stores the shared DMConfig and
 * starts the SDK, and the asynchronous start callback sets the static sdkInitialized flag. Every
 * request method except initChannel refreshes the platform config and requires an appId and that
 * flag. It then builds a ChannelAdTracker, requires a channel code id, and hands off to a
 * format-specific loader. While the flag is false, a request fails immediately and triggers
 * initSdk, so a later request can succeed. Privacy settings reach the SDK through a
 * PermissionController built from DMConfig's PermissionConfig.
 */
package com.bririvan.sdk.channel.gromore;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.banner.BannerAd2;
import com.bririvan.sdk.banner.FullScreenAd;
import com.bririvan.sdk.banner.RewardVideoAd;
import com.bririvan.sdk.banner.SplashAd;
import com.bririvan.sdk.banner.TemplateFeedAd;
import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.log.EventLogger;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.utils.OpenUtils;

public class ChannelImpl extends BaseAdChannel {
    /**
     * Volatile because the start callback writes it while request threads read it. Every load path
     * except initChannel refuses to run while it is false.
     */
    public static volatile boolean sdkInitialized = false;
    /**
     * Computed once at class load and used both as the platform id and in the event logs.
     */
    public static final int dspId = UnionConfig.UnionDspId.UNION_GROMORE.getNumber();

    public static boolean setSdkInitialized(boolean initialized) {
        sdkInitialized = initialized;
        return initialized;
    }


    /**
     * Shared by all instances. initSdk returns early while it is null, so initChannelSdk has to
     * run before any start can happen.
     */
    public static DMConfig dmConfig;


    @Override
    public int getPlatformId() {
        return dspId;
    }

    @Override
    public boolean isAvailable() {
        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean isReady() {
        return sdkInitialized;
    }

    @Override
    public void initChannelSdk(final Context context, DMConfig mConfig) {
        try {
            dmConfig = mConfig;
            initPlatformConfig();//初始化平台渠道
            // Passes the caller's context as given, while the request retry paths pass the
            // application context.
            initSdk(context);
        } catch (Throwable e) {
            AdLogger.error("" + e);
        }
    }

    @Override
    public void initChannel(final Context context, DMAdConfig config, final EventReporter dataEvent, AdRenderListener listener) {
        try {
            AdLogger.info("开始处理开屏请求");
            ChannelAdTracker reporter = new ChannelAdTracker();
            reporter.setTemplateId(60002);
            addConfig(reporter, config.getCodeId(), "请求开屏广告()->");
            if (!TextUtils.isEmpty(reporter.getChannelCodeId())) {
                SplashAd ad = new SplashAd();
                ad.load(context, dataEvent, reporter, config, listener);
            } else {
                notifyFailure(listener, "");
            }
        } catch (Throwable e) {
            notifyFailure(listener, "请求开屏广告出现异常: " + e);
        }
    }


    @Override
    public void requestSelfRender(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdLoadCallback callback) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                // If the SDK has not started, the request fails immediately and initSdk is then
                // retried. The failure is sent first, so this request never waits on the retry.
                if (sdkInitialized) {
                    ChannelAdTracker reporter = new ChannelAdTracker();
                    reporter.setTemplateId(20005);
                    addConfig(reporter, config.getCodeId(), "");
                    if (!TextUtils.isEmpty(reporter.getChannelCodeId())) {
                        TemplateFeedAd templateFeedAd = new TemplateFeedAd();
                        templateFeedAd.load(context, dataEvent, reporter, config, isCache, callback);
                    } else {
                        notifyDmFailure(callback, "");
                    }
                } else {
                    notifyDmFailure(callback, "渠道未初始化成功");
                    // Each failed request retries, so several requests made before a start
                    // callback each call init and start again.
                    initSdk(context.getApplicationContext());
                }
            } else {
                notifyDmFailure(callback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyDmFailure(callback, "" + e);
        }
    }

    @Override
    public void requestInterstitial(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdLoadCallback callback) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                if (sdkInitialized) {
                    ChannelAdTracker reporter = new ChannelAdTracker();
                    reporter.setTemplateId(50001);
                    addConfig(reporter, config.getCodeId(), "");
                    if (!TextUtils.isEmpty(reporter.getChannelCodeId())) {
                        FullScreenAd ad = new FullScreenAd();
                        ad.loadAd(context, dataEvent, reporter, isCache, callback);
                    } else {
                        notifyDmFailure(callback, "");
                    }
                } else {
                    notifyDmFailure(callback, "渠道未初始化成功");
                    initSdk(context.getApplicationContext());
                }
            } else {
                notifyDmFailure(callback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyDmFailure(callback, "" + e);
        }
    }

    /**
     * Orientation picks the template id, 10002 when vertical and 70001 otherwise. RewardVideoAd
     * receives isCache and the DMAdConfig.
     */
    @Override
    public void requestSelfRender(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdRenderListener listener) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                if (sdkInitialized) {
                    ChannelAdTracker reporter = new ChannelAdTracker();
                    if (OpenUtils.isVertical(context)) {
                        reporter.setTemplateId(10002);
                    } else {
                        reporter.setTemplateId(70001);
                    }
                    addConfig(reporter, config.getCodeId(), "");
                    if (!TextUtils.isEmpty(reporter.getChannelCodeId())) {
                        RewardVideoAd ad = new RewardVideoAd();
                        ad.load(context, dataEvent, reporter, config, isCache, listener);
                    } else {
                        notifyFailure(listener, "");
                    }
                } else {
                    notifyFailure(listener, "渠道未初始化成功");
                    initSdk(context.getApplicationContext());
                }
            } else {
                notifyFailure(listener, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyFailure(listener, "" + e);
        }
    }

    @Override
    public void requestBanner(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdLoadCallback callback) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                if (sdkInitialized) {
                    ChannelAdTracker reporter = new ChannelAdTracker();
                    reporter.setTemplateId(40001);
                    addConfig(reporter, config.getCodeId(), "");
                    if (!TextUtils.isEmpty(reporter.getChannelCodeId())) {
                        BannerAd2 ad = new BannerAd2();
                        ad.loadBannerAd(context, reporter, config, callback);
                    } else {
                        notifyDmFailure(callback, "");
                    }
                } else {
                    notifyDmFailure(callback, "渠道未初始化成功");
                    initSdk(context.getApplicationContext());
                }
            } else {
                notifyDmFailure(callback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyDmFailure(callback, "请求Banner广告出现异常: " + e);
        }
    }

    /**
     * Returns with nothing logged when appId is empty or dmConfig is null. Otherwise it logs event
     * 1003, builds a TTAdConfig, and calls init followed by start. Only start's callback changes
     * sdkInitialized.
     */
    public void initSdk(final Context context) {
        try {
            if (TextUtils.isEmpty(appId) || dmConfig == null) {
                return;
            }
            EventLogger.getInstance().logEvent(context, 1003, dspId, "");
            // A null PermissionConfig becomes an empty anonymous subclass with PermissionConfig's
            // defaults, so the controller never holds null.
            PermissionConfig config = dmConfig.getPermissionConfig() != null ? dmConfig.getPermissionConfig() : new PermissionConfig() {};
            // Mediation is switched on and the PermissionController is built into the config
            // before init, so the SDK gets its privacy answers from the first call.
            TTAdConfig openAdConfig = new TTAdConfig.Builder().appId(appId)
                    .useMediation(true).customController(new PermissionController(this, config)).build();
            TTAdSdk.init(context, openAdConfig);
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // The flag is set first, and event 1002 is logged only on success.
                    setSdkInitialized(true);
                    EventLogger.getInstance().logEvent(context, 1002, ChannelImpl.dspId, "");
                }

                @Override
                public void fail(int code, String msg) {
                    AdLogger.error("" + code + " ,msg = " + msg);
                    // A failure clears the flag even after an earlier success, which sends later
                    // requests back to the fail-and-retry path.
                    setSdkInitialized(false);
                }
            });
        } catch (Throwable e) {
            AdLogger.error("渠道初始化功能异常: " + e);
        }
    }
}
