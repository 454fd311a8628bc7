/*
 * Connects the JD ad SDK (JADYunSdk) to the shared ad-channel base class. Readiness comes from
 * JADYunSdk.isInitSuccess, with no local flag. initChannelSdk stores the DMConfig in a static
 * field and initializes the SDK. Splash and feed requests build a ChannelAdTracker, resolve a code
 * id through addConfig and hand off to JdSplashAdLoader or InfoFlowAd. Interstitial and
 * reward-video requests fail at once with an unsupported message. A feed request made before init
 * succeeds fails, then calls initSdk again.
 */
package com.bririvan.sdk.channel.jingdong;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.feed2.InfoFlowAd;
import com.bririvan.sdk.feed2.JdSplashAdLoader;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.log3.ChannelLog;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.jd.ad.sdk.bl.initsdk.JADPrivateController;
import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig;

public class ChannelImpl extends BaseAdChannel {

    /**
     * Static so that initSdk, also when called again from the feed path, reads the DMConfig last
     * passed to initChannelSdk.
     */
    public static DMConfig config;

    @Override
    public int getPlatformId() {
        return UnionConfig.UnionDspId.UNION_JINGDONG.getNumber();
    }

    @Override
    public boolean isAvailable() {
        try {
            // Probes for the JADYunSdk class by name; catching Throwable also turns class-loading
            // errors into "unavailable".
            Class.forName("com.jd.ad.sdk.bl.initsdk.JADYunSdk");
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    @Override
    public boolean isReady() {
        // Readiness is read from the JD SDK's own state, so it changes without any code in this
        // class.
        return JADYunSdk.isInitSuccess();
    }

    @Override
    public void initChannelSdk(Context context, DMConfig config) {
        try {
            ChannelImpl.config = config;
            initPlatformConfig();
            initSdk(context);
        } catch (Throwable e) {
            ChannelLog.error("初始化异常: " + e);
        }
    }

    /**
     * Passes the caller's context and the DMAdConfig straight to JdSplashAdLoader; dataEvent is
     * not used on this path.
     */
    @Override
    public void requestSplashAd(Context context, DMAdConfig config, EventReporter dataEvent, AdRenderListener listener) {
        try {
            ChannelLog.info("开始处理开屏请求");
            initPlatformConfig();
            // An empty appId ends the request here, before a tracker is built, and no init is
            // attempted.
            if (TextUtils.isEmpty(appId)) {
                notifyFailure(listener, "渠道实时解析获取到的AppId为空");
                return;
            }
            ChannelAdTracker tracker = new ChannelAdTracker();
            // Splash does not check SDK init before loading, unlike the feed path.
            tracker.setTemplateId(60002);
            // 添加三方配置后透出的广告位id
            addConfig(tracker, config.getCodeId(), "请求开屏广告()->");
            // 广告位错误或获取失败,无法请求广告
            if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                // 发起请求
                new JdSplashAdLoader().loadAd(context, tracker, config, listener);
            } else {
                notifyFailure(listener, "广告位错误或获取失败,无法请求广告");
            }
        } catch (Throwable e) {
            notifyFailure(listener, "请求开屏广告出现异常 :" + e);
        }
    }

    @Override
    public void requestSelfRender(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdLoadCallback listener) {
        try {
            initPlatformConfig();
            // 实时解析获取到的AppId不为空
            if (!TextUtils.isEmpty(appId)) {
                final Context applicationContext = context.getApplicationContext();
                // 判断是否初始化成功
                if (JADYunSdk.isInitSuccess()) {
                    // 模版Id
                    ChannelAdTracker tracker = new ChannelAdTracker();
                    tracker.setTemplateId(20005);
                    // 添加三方配置后透出的广告位id
                    addConfig(tracker, config.getCodeId(), "请求信息流广告->");
                    // 广告位错误或获取失败,无法请求广告
                    if (!TextUtils.isEmpty(tracker.getChannelCodeId())) {
                        // 发起请求
                        InfoFlowAd infoFlowAd = new InfoFlowAd();
                        // InfoFlowAd receives the application context, tracker, config and
                        // listener; dataEvent and isCache are not passed on.
                        infoFlowAd.loadAd(applicationContext, tracker, config, listener);
                    } else {
                        notifyDmFailure(listener, "广告位错误或获取失败,无法请求广告");
                    }
                } else {
                    // 初始化还未成功调用加载广告接口返回 渠道未初始化成功
                    notifyDmFailure(listener, "渠道未初始化成功");
                    // The request fails first and init is triggered afterwards, so this call never
                    // waits for init.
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

    @Override
    public void requestInterstitial(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdLoadCallback listener) {
        // Interstitial is not supported here: it fails at once without calling initPlatformConfig,
        // and a null listener is simply skipped.
        if (listener != null) {
            listener.onLoadFailed("该渠道未接入插屏广告");
        }
    }

    @Override
    public void requestSelfRender(Context context, DMAdConfig config, EventReporter dataEvent, boolean isCache, AdRenderListener listener) {
        // The reward-video overload is likewise unsupported and fails at once on a non-null
        // listener.
        if (listener != null) {
            listener.onLoadFail("该渠道未接入激励视频广告");
        }
    }

    /**
     * Runs init on the calling thread, only when appId is set, config is stored and the SDK has
     * not already succeeded, so calls made after success do nothing. No callback is registered, so
     * failure only shows as isInitSuccess staying false.
     */
    public void initSdk(Context context) {
        try {
            if (!TextUtils.isEmpty(appId)) {
                if (config != null) {
                    if (!JADYunSdk.isInitSuccess()) {
                        ChannelLog.info("触发SDK初始化");
                        // A missing PermissionConfig falls back to an empty anonymous subclass, so
                        // the controller below never dereferences null.
                        PermissionConfig permissionConfig = config.getPermissionConfig() != null ? config.getPermissionConfig() : new PermissionConfig() {};
                        // 京东初始化配置
                        JADYunSdk.init(
                                context,
                                new JADYunSdkConfig.Builder()
                                        .setAppId(appId)
                                        .setPrivateController(new JADPrivateController() {
                                            // Answers the SDK's location-permission query from
                                            // permissionConfig and supplies the OAID from
                                            // OpenUtils.
                                            @Override
                                            public boolean isCanUseLocation() {
                                                return permissionConfig.isCanGetLocation();
                                            }

                                            @Override
                                            public String getOaid() {
                                                return OpenUtils.getOAID(context);
                                            }
                                        })
                                        .build());
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable from init is logged and swallowed, so initChannelSdk and the feed path
            // never see it.
            ChannelLog.error("渠道初始化功能异常: " + e);
        }
    }
}
