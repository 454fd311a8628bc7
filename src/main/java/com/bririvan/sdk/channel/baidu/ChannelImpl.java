/*
 * Connects the mobads ad SDK to the BaseAdChannel contract. initChannelSdk stores the DMConfig in
 * a static field and starts SDK initialization. Each request method builds a ChannelAdTracker,
 * fills it through addConfig and hands it to an adapter for its format. Initialization is
 * asynchronous: the static sdkInitialized flag changes only in the SDK's init callback, so a
 * request that arrives before success fails at once and starts initBaiduSdk again for later calls.
 * Exceptions never leave these methods; each one catches Throwable and reports it to the listener
 * or the log.
 */
package com.bririvan.sdk.channel.baidu;

import com.bririvan.sdk.util.AdLogger;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.baidu.FeedAdapter;
import com.bririvan.sdk.baidu.InterstitialAdapter;
import com.bririvan.sdk.baidu.RewardVideoAdapter;
import com.bririvan.sdk.baidu.SplashAdAdapter;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.utils.OpenUtils;

public class ChannelImpl extends BaseAdChannel {

    /**
     * Static, so every instance shares it. It is null until initChannelSdk receives a non-null
     * config, and initBaiduSdk reads it for the permission switches.
     */
    public static DMConfig dmConfig;
    /**
     * Volatile so that a value written from the SDK's init listener is seen by request methods
     * running on other threads.
     */
    public static volatile boolean sdkInitialized = false;
    /**
     * Returns its argument unchanged, so the call can be used inline in an expression.
     */
    public static boolean setSdkInitialized(boolean initialized) {
        sdkInitialized = initialized;
        return initialized;
    }

    @Override
    public int getPlatformId() {
        return UnionConfig.UnionDspId.UNION_BAIDU.getNumber();
    }

    @Override
    public boolean isAvailable() {
        // Probes the classpath for the SDK's config class. Any Throwable, such as a
        // NoClassDefFoundError, is taken to mean the SDK is absent.
        try {
            Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean isReady() {
        // Reflects only the latest init callback. It is false before the first callback arrives
        // and after fail().
        return sdkInitialized;
    }

    @Override
    public void initChannelSdk(Context context, DMConfig mConfig) {
        try {
            // If either argument is null, the method returns without a word and keeps any earlier
            // dmConfig.
            if(context == null || mConfig == null){
                return;
            }
            // Assigned before initBaiduSdk runs because that method reads dmConfig for
            // permissions. initPlatformConfig runs before it too, since initBaiduSdk does nothing
            // while appId is empty.
            dmConfig = mConfig;
            initPlatformConfig();
            initBaiduSdk(context);
        } catch (Throwable e) {
            AdLogger.error("初始化异常: " + e);
        }
    }

    @Override
    public void requestSplashAd(Context context, DMAdConfig config, EventReporter ev, AdRenderListener listener) {
        // Unlike the other request paths, splash does not check sdkInitialized before loading.
        try {
            AdLogger.info("开始处理开屏请求");
            initPlatformConfig();
            if (TextUtils.isEmpty(appId)) {
                notifyFailure(listener, "渠道实时解析获取到的AppId为空");
                return;
            }
            // The tracker carries the template id and, after addConfig, the channel code id for
            // the given code id. An empty channel code id stops the request before any adapter is
            // created.
            ChannelAdTracker tracker = new ChannelAdTracker();
            tracker.setTemplateId(60002);
            addConfig(tracker, config.getCodeId(), "请求开屏广告()->");
            if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                new SplashAdAdapter().loadAd(context,tracker, listener);
            } else {
                //广告位错误
                notifyFailure(listener, "广告位错误或获取失败,无法请求广告");
            }
        } catch (Throwable e) {
            // A null context or config ends up here as an exception and is reported to the
            // listener as a failure.
            notifyFailure(listener, "请求开屏广告出现异常 :" + e);
        }
    }

    @Override
    public void requestSelfRender(Context context, DMAdConfig config, EventReporter ev, boolean cacheMode, AdLoadCallback listener) {
        try {
            initPlatformConfig();
            if (TextUtils.isEmpty(appId)) {
                //上游渠道id获取失败
                notifyDmFailure(listener, "渠道实时解析获取到的AppId为空");
                return;
            }
            // The adapter and any retried initialization receive the application context, not the
            // caller's context.
            context = context.getApplicationContext();
            if (sdkInitialized) {
                ChannelAdTracker tracker = new ChannelAdTracker();
                tracker.setTemplateId(20005);
                addConfig(tracker, config.getCodeId(), "请求信息流广告->");
                if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                    new FeedAdapter().loadAd(context,tracker, listener);
                } else {
                    //广告位错误
                    notifyDmFailure(listener, "广告位错误或获取失败,无法请求广告");
                }
            }else{
                //SDK没有初始化成功
                notifyDmFailure(listener, "渠道未初始化成功");
                // The current request has already been failed. Initialization is only restarted so
                // that a later request can succeed once the callback sets the flag.
                initBaiduSdk(context);
            }
        } catch (Throwable e) {
            notifyDmFailure(listener, "请求信息流广告出现异常 :" + e);
        }

    }

    @Override
    public void requestInterstitial(Context context, DMAdConfig config, EventReporter ev, boolean cacheMode, AdLoadCallback listener) {
        try{
            initPlatformConfig();
            if(TextUtils.isEmpty(appId)){
                //上游渠道id获取失败
                notifyDmFailure(listener,"渠道实时解析获取到的AppId为空");
                return;
            }
            context = context.getApplicationContext();
            if(sdkInitialized){
                ChannelAdTracker tracker = new ChannelAdTracker();
                tracker.setTemplateId(50001);
                addConfig(tracker,config.getCodeId(),"请求插屏广告->");
                if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                    new InterstitialAdapter().loadAd(context,tracker,listener);
                } else {
                    notifyDmFailure(listener, "广告位错误或获取失败,无法请求广告");
                }
            } else{
                //SDK没有初始化成功
                notifyDmFailure(listener,"渠道未初始化成功");
                initBaiduSdk(context);
            }
        } catch (Throwable e) {
            notifyDmFailure(listener, "请求插屏广告出现异常 :" + e);
        }
    }

    @Override
    public void requestSelfRender(Context context, DMAdConfig config, EventReporter ev, boolean cacheMode, AdRenderListener listener) {
        try {
            initPlatformConfig();
            if (TextUtils.isEmpty(appId)) {
                //上游渠道id获取失败
                notifyFailure(listener, "渠道实时解析获取到的AppId为空");
                return;
            }
            context = context.getApplicationContext();
            if(sdkInitialized){
                ChannelAdTracker tracker = new ChannelAdTracker();
                // Screen orientation picks the template id: 10002 when OpenUtils reports a
                // vertical screen, 70001 otherwise.
                if (OpenUtils.isVertical(context)){
                    //竖版
                    tracker.setTemplateId(10002);
                }else{
                    tracker.setTemplateId(70001);
                }
                addConfig(tracker, config.getCodeId(), "请求激励视频广告->");
                if(!TextUtils.isEmpty(tracker.getChannelCodeId())){
                    // Unlike the feed and interstitial adapters, the rewarded adapter also
                    // receives the DMAdConfig.
                    new RewardVideoAdapter().loadAd(context,tracker,config, listener);
                }else{
                    //广告位错误
                    notifyFailure(listener,"广告位错误或获取失败,无法请求广告");
                }
            }else{
                //SDK没有初始化成功
                notifyFailure(listener, "渠道未初始化成功");
                initBaiduSdk(context);
            }
        } catch (Throwable e) {
            notifyFailure(listener, "请求激励视频广告出现异常 :" + e);
        }
    }

    /**
     * Public and callable again after a failure. With an empty appId it returns without building a
     * config, so sdkInitialized keeps its current value.
     */
    public void initBaiduSdk(Context context) {
        try {
            if(TextUtils.isEmpty(appId)){
                return;
            }
            BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                    .setAppsid(appId)
                    .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                        @Override
                        public void success() {
                            setSdkInitialized(true);
                            AdLogger.info("SDK初始化成功");
                        }

                        @Override
                        public void fail() {
                            setSdkInitialized(false);
                            AdLogger.error("SDK初始化失败");
                        }
                    })
                    .build(context);
            // The permission switches are set after init() has been started. They are set only
            // when both dmConfig and its PermissionConfig are non-null; otherwise this method sets
            // none.
            bdAdConfig.init();
            if(dmConfig != null){
                PermissionConfig permission = dmConfig.getPermissionConfig();
                if(permission != null){
                    MobadsPermissionSettings.setPermissionReadDeviceID(permission.isCanGetAndroidId());
                    MobadsPermissionSettings.setPermissionLocation(permission.isCanGetLocation());
                    MobadsPermissionSettings.setPermissionStorage(permission.isCanUseStorage());
                    MobadsPermissionSettings.setPermissionAppList(permission.isCanGetAppList());
                    // The value is inverted: usePersonalRecommend true sets limitPersonalAds
                    // false, and false sets it true.
                    MobadsPermissionSettings.setLimitPersonalAds(!permission.isUsePersonalRecommend());
                }

            }
        }catch(Throwable e) {
            AdLogger.error("渠道初始化功能异常: " + e);
        }
    }

}
