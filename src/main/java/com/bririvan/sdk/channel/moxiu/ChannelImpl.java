/*
 * Adapts the ZYAdSdk ad library to BaseAdChannel with the same init-then-request flow, but with
 * loaders that require an Activity. initChannelSdk stores the DMConfig statically and calls
 * initSdk. Each request refreshes the platform config, checks appId, builds a ChannelAdTracker
 * with a template id and resolves the channel code id through addConfig. It then requires an
 * Activity context before initializing and handing off to a fullscreen adapter. initSdk sets the
 * shared initialized flag itself once ZYAdSdk.init returns, and empty ids, a non-Activity context
 * or thrown errors are reported to the listener as failures.
 */
package com.bririvan.sdk.channel.moxiu;

import com.bririvan.sdk.util.AdLogger;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.fullscreen.InterstitialAdapter;
import com.bririvan.sdk.fullscreen.NativeExpressAd2;
import com.bririvan.sdk.fullscreen.RewardVideoAdapter;
import com.bririvan.sdk.fullscreen.SplashAdChannel;
import com.bririvan.sdk.log.EventLogger;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.zy.advsdk.ads.ZYAdSdk;
import com.zy.advsdk.ads.ZYSdkConfig;
import com.zy.advsdk.ads.compliance.ZYComplianceController;

import java.util.HashMap;
import java.util.Map;

public class ChannelImpl extends BaseAdChannel {

    /**
     * Computed once at class load and reused by getPlatformId and by both EventLogger calls in
     * initSdk.
     */
    public static final int dspId = UnionConfig.UnionDspId.UNION_MOXIU.getNumber();

    public static DMConfig config;
    /**
     * Set to true by initSdk once ZYAdSdk.init returns without throwing; nothing in this class
     * sets it back to false.
     */
    public static volatile boolean initialized = false;


    @Override
    public int getPlatformId() {
        return dspId;
    }

    /**
     * Catching Throwable makes a missing or unloadable library yield false instead of an error.
     */
    @Override
    public boolean isAvailable() {
        try {
            Class.forName("com.zy.advsdk.ads.ZYAdSdk");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean isReady() {
        return initialized;
    }

    /**
     * config must be stored before initSdk, which returns without doing anything while config is
     * null or appId is empty; exceptions are logged and dropped.
     */
    @Override
    public void initChannelSdk(Context context, DMConfig config) {
        try {
            ChannelImpl.config = config;
            initPlatformConfig();
            initSdk(context);
        } catch (Throwable e) {
            AdLogger.error("初始化异常: " + e);
        }
    }


    /**
     * SplashAdChannel takes an Activity, so a non-Activity context is rejected with a failure
     * rather than cast; initSdk gets the application context derived from it.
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
            tracker.setTemplateId(60002);
            addConfig(tracker, adConfig.getCodeId(), "请求开屏广告()->");
            if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                // The Activity check comes after the code id lookup, so a bad code id is reported
                // before a wrong context type.
                if (context instanceof Activity) {
                    initSdk(context.getApplicationContext());
                    new SplashAdChannel().loadSplash((Activity) context, eventReporter, tracker, listener);
                } else {
                    notifyFailure(listener, "上下文非Activity,请求取消");
                }
            } else {
                notifyFailure(listener, "广告位错误或获取失败,无法请求广告");
            }
        } catch (Throwable e) {
            notifyFailure(listener, "请求开屏广告出现异常: " + e);
        }
    }

    /**
     * Hands the Activity, event reporter, tracker, adConfig and cache flag to NativeExpressAd2;
     * failures go through notifyDmFailure because the callback is an AdLoadCallback.
     */
    @Override
    public void requestBanner(Context context, DMAdConfig adConfig, EventReporter eventReporter, boolean cache, AdLoadCallback listener) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                ChannelAdTracker tracker = new ChannelAdTracker();
                tracker.setTemplateId(20005);
                addConfig(tracker, adConfig.getCodeId(), "请求信息流广告->");
                if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                    if (context instanceof Activity) {
                        initSdk(context.getApplicationContext());
                        new NativeExpressAd2().load((Activity) context, eventReporter, tracker, adConfig, cache, listener);
                    } else {
                        notifyDmFailure(listener, "上下文非Activity,请求取消");
                    }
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
     * Same checks as requestBanner; InterstitialAdapter gets the Activity, reporter, tracker and
     * cache flag but not adConfig.
     */
    @Override
    public void requestInterstitial(Context context, DMAdConfig adConfig, EventReporter eventReporter, boolean cache, AdLoadCallback loadCallback) {
        try {
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                ChannelAdTracker tracker = new ChannelAdTracker();
                tracker.setTemplateId(50001);
                addConfig(tracker, adConfig.getCodeId(), "请求插屏广告->");
                if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                    if (context instanceof Activity) {
                        initSdk(context.getApplicationContext());
                        new InterstitialAdapter().loadAd((Activity) context, eventReporter, tracker, cache, loadCallback);
                    } else {
                        notifyDmFailure(loadCallback, "上下文非Activity,请求取消");
                    }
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
     * Orientation is judged from the caller's context before the Activity check, choosing template
     * 10002 when vertical and 70001 otherwise.
     */
    @Override
    public void requestSelfRender(Context context, DMAdConfig adConfig, EventReporter eventReporter, boolean cache, AdRenderListener listener) {
        try {
            //激励视频
            initPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                ChannelAdTracker tracker = new ChannelAdTracker();
                if (OpenUtils.isVertical(context)) {
                    tracker.setTemplateId(10002);
                } else {
                    tracker.setTemplateId(70001);
                }
                addConfig(tracker, adConfig.getCodeId(), "请求激励视频广告->");
                if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                    if (context instanceof Activity) {
                        initSdk(context.getApplicationContext());
                        new RewardVideoAdapter().loadAd((Activity) context, eventReporter, tracker, cache, listener);
                    } else {
                        notifyFailure(listener, "上下文非Activity,请求取消");
                    }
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
     * Runs in full on every call, so each ad request reinitializes the library and logs the start
     * and success events again. The option map is set before init and the OAID and recommendation
     * states after it. initialized becomes true as soon as init returns, without waiting for any
     * callback.
     */
    public void initSdk(Context context) {
        try {
            if (!TextUtils.isEmpty(appId) && null != config) {
                EventLogger.getInstance().logEvent(context, 1003, dspId, "魔秀->初始化开始");
                // May be null; each compliance override then falls back to the library default
                // through super.
                final PermissionConfig permissionConfig = config.getPermissionConfig();
                // A fresh single-entry map is built on each call and passed to ZYAdSdk before
                // init, so it is in place when init runs.
                Map<String, Object> convOptInfo = new HashMap<>();
                convOptInfo.put("hieib", false);
                ZYAdSdk.setConvOptInfo(convOptInfo);
                ZYAdSdk.init(context, new ZYSdkConfig().setAppId(appId)
                        .setMultiProcess(false)
                        .setMultiProcessWebViewDataDirSuffix(true)
                        .complianceController(new ZYComplianceController() {
                            // Each hook maps to one PermissionConfig getter, e.g.
                            // canUseInstalledPackages returns isCanGetAppList, while canUseBootId
                            // below ignores the config.
                            public boolean canUseLocation() {
                                return null == permissionConfig ? super.canUseLocation() : permissionConfig.isCanGetLocation();
                            }

                            public boolean canUseOaid() {
                                return null == permissionConfig ? super.canUseOaid() : permissionConfig.isCanGetOAID();
                            }

                            public String getDevOaid() {
                                return null == permissionConfig ? super.getDevOaid() : permissionConfig.getOAID();
                            }

                            public boolean canUseInstalledPackages() {
                                return null == permissionConfig ? super.canUseInstalledPackages() : permissionConfig.isCanGetAppList();
                            }

                            //false，代表不采集bootid
                            public boolean canUseBootId() {
                                return false;
                            }
                        }));

                // The OAID and both recommendation states are applied after init, on every call,
                // when there is a permission config.
                if (null != permissionConfig) {
                    ZYAdSdk.setOAID(context, permissionConfig.getOAID());
                    // Converts the personal-recommend flag to the int state, e.g. true gives 0 and
                    // false gives 1.
                    ZYAdSdk.setPersonalizedState(permissionConfig.isUsePersonalRecommend() ? 0 : 1);
                    ZYAdSdk.setProgrammaticState(permissionConfig.isUsePersonalRecommend() ? 0 : 1);
                }
                // Reached whether or not permissionConfig was null, but only if no earlier step
                // threw, since an exception jumps to the catch and skips it.
                initialized = true;
                AdLogger.info("初始化完成");
                EventLogger.getInstance().logEvent(context, 1002, dspId, "魔秀->初始化成功");
            }
        } catch (Throwable e) {
            // Errors are only logged; the start event may already have been recorded with no
            // success event following it.
            AdLogger.error("渠道初始化功能异常: " + e);
        }
    }


}
