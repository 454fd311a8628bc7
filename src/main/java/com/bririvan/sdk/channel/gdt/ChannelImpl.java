/*
 * Adapts the GDT ad SDK to the BaseAdChannel contract. initChannelSdk stores the shared DMConfig
 * and starts the SDK. Each request method refreshes the platform config, checks appId and the
 * channel code id, starts the SDK again, and then passes a ChannelAdTracker to a format-specific
 * adapter that reports to the caller's listener. The start result arrives later through a callback
 * that sets the static sdkStarted flag, which isReady reads. Every init and load path catches
 * Throwable and turns it into a log line or a failure notice.
 */
package com.bririvan.sdk.channel.gdt;

import com.bririvan.sdk.util.AdLogger;
import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.adapter.TencentBannerAd;
import com.bririvan.sdk.adapter.TencentNativeExpressAd;
import com.bririvan.sdk.adapter.InterstitialAdAdapter;
import com.bririvan.sdk.adapter.RewardVideoAdAdapter;
import com.bririvan.sdk.adapter.SplashAdAdapter;
import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

public class ChannelImpl extends BaseAdChannel {
    /**
     * Static and volatile, so every instance shares it and a value written by the start callback
     * is visible to isReady on any thread. It stays false until a start succeeds.
     */
    public static volatile boolean sdkStarted = false;
    /**
     * Shared by all instances and set by initChannelSdk. initSdk returns early while this is null,
     * so initChannelSdk must run before any request can start the SDK.
     */
    public static DMConfig dmConfig;

    public static boolean setSdkStarted(boolean started) {
        sdkStarted = started;
        return started;
    }

    @Override
    public int getPlatformId() {
        return UnionConfig.UnionDspId.UNION_GDT.getNumber();
    }

    @Override
    public boolean isAvailable() {
        try {
            Class.forName("");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean isReady() {
        // Reflects only the last start callback. The request methods here do not check it and load
        // either way.
        return sdkStarted;
    }

    @Override
    public void initChannelSdk(Context context, DMConfig mConfig) {
        try {
            // Stored first because initSdk does nothing while dmConfig is null.
            dmConfig = mConfig;
            initPlatformConfig(); //初始化平台渠道
            initSdk(context);
        } catch (Throwable e) {
            AdLogger.error("" + e);
        }
    }

    @Override
    public void requestSplashAd(final Context context, DMAdConfig config, final EventReporter dataEvent, AdRenderListener listener) {
        try {
            AdLogger.info("开始处理开屏请求");
            // Runs on each request before appId is checked, so the check sees the state left by
            // this call.
            initPlatformConfig();
            if (TextUtils.isEmpty(appId)) {
                notifyFailure(listener, "渠道实时解析获取到的AppId为空");
                return;
            }
            // A fresh tracker for each request. After addConfig has seen config.getCodeId(), an
            // empty channel code id ends the request with a failure notice and the SDK is not
            // touched.
            ChannelAdTracker tracker = new ChannelAdTracker();
            tracker.setTemplateId(60002);
            addConfig(tracker, config.getCodeId(), "请求开屏广告()->");
            if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                // Every request that gets this far repeats initWithoutStart and start. The adapter
                // then loads at once, without waiting for the start callback.
                initSdk(context);
                new SplashAdAdapter().load(context, tracker, listener);
            } else {
                notifyFailure(listener, "");
            }
        } catch (Throwable e) {
            // Any Throwable, including a null config, becomes a failure notice on the listener
            // instead of propagating.
            notifyFailure(listener, "请求开屏广告出现异常 :" + e);
        }
    }


    /**
     * Follows the same guard order as the splash path. Failures go through notifyDmFailure because
     * this overload reports to an AdLoadCallback.
     */
    @Override
    public void requestSelfRender(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdLoadCallback listener) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                ChannelAdTracker reporter = new ChannelAdTracker();
                reporter.setTemplateId(20005);
                addConfig(reporter, config.getCodeId(), "");
                if (!TextUtils.isEmpty(reporter.getChannelCodeId())) {
                    initSdk(context);
                    new TencentNativeExpressAd().load(context, reporter, listener);
                } else {
                    notifyDmFailure(listener, "");
                }
            } else {
                notifyDmFailure(listener, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyDmFailure(listener, "" + e);
        }
    }

    @Override
    public void requestInterstitial(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdLoadCallback callback) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                ChannelAdTracker reporter = new ChannelAdTracker();
                reporter.setTemplateId(50001);
                addConfig(reporter, config.getCodeId(), "");
                if (!TextUtils.isEmpty(reporter.getChannelCodeId())) {
                    initSdk(context);
                    new InterstitialAdAdapter().load(context, reporter, callback);
                } else {
                    notifyDmFailure(callback, "");
                }
            } else {
                notifyDmFailure(callback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyDmFailure(callback, "" + e);
        }
    }

    /**
     * Orientation picks the template id, 10002 when OpenUtils.isVertical is true and 70001
     * otherwise. The load goes through RewardVideoAdAdapter, which also receives the DMAdConfig.
     */
    @Override
    public void requestSelfRender(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdRenderListener listener) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                ChannelAdTracker reporter = new ChannelAdTracker();
                if (OpenUtils.isVertical(context)) {
                    reporter.setTemplateId(10002);
                } else {
                    reporter.setTemplateId(70001);
                }
                addConfig(reporter, config.getCodeId(), "");
                if (!TextUtils.isEmpty(reporter.getChannelCodeId())) {
                    initSdk(context);
                    new RewardVideoAdAdapter().load(context, reporter, config, listener);
                } else {
                    notifyFailure(listener, "");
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
                ChannelAdTracker reporter = new ChannelAdTracker();
                reporter.setTemplateId(40001);
                addConfig(reporter, config.getCodeId(), "");
                if (!TextUtils.isEmpty(reporter.getChannelCodeId())) {
                    initSdk(context);
                    new TencentBannerAd().load(context, reporter, callback);
                } else {
                    notifyDmFailure(callback, "");
                }
            } else {
                notifyDmFailure(callback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyDmFailure(callback, "请求Banner广告出现异常 :" + e);
        }
    }

    public void initSdk(Context context) {
        try {
            // Without an appId or a stored dmConfig, this returns with nothing logged.
            if (TextUtils.isEmpty(appId) || dmConfig == null) {
                return;
            }
            // A missing PermissionConfig is replaced by an empty anonymous subclass, so the
            // getters below return PermissionConfig's own defaults instead of failing on null.
            PermissionConfig permConfig = dmConfig.getPermissionConfig() != null ? dmConfig.getPermissionConfig() : new PermissionConfig() {};
            Map<String, Boolean> map = new HashMap<>();
            map.put("android_id", permConfig.isCanGetAndroidId());
            // The device_id key follows the OAID permission.
            map.put("device_id", permConfig.isCanGetOAID());
            // Privacy switches are set in GlobalSetting before initWithoutStart and start, so they
            // are already in place when the SDK starts.
            GlobalSetting.setAgreeReadPrivacyInfo(map);
            // Maps usePersonalRecommend true to 0 and false to 1.
            GlobalSetting.setPersonalizedState(permConfig.isUsePersonalRecommend() ? 0 : 1);
            GlobalSetting.setEnableCollectAppInstallStatus(permConfig.isCanGetAppList());
            GDTAdSdk.initWithoutStart(context.getApplicationContext(), appId);
            // start reports asynchronously. A failure resets the flag to false, even after an
            // earlier success.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    AdLogger.debug("");
                    ChannelImpl.setSdkStarted(true);
                }

                @Override
                public void onStartFailed(Exception e) {
                    AdLogger.error("" + e);
                    ChannelImpl.setSdkStarted(false);
                }
            });
        } catch (Throwable e) {
            AdLogger.error("渠道初始化功能异常: " + e);
        }
    }
}
