/*
 * Holds the aggregated SDK's remote configuration: a shared context, the cached list of DSP
 * options, and a flag set after the first timed sync. init records the context and, when AdLoader
 * has more than one channel, loads the locally cached config. startConfigTimer then repeatedly
 * runs requestConfig together with ConfigManager.requestConfig on the shared timer executor.
 * requestConfig builds a protobuf request from device, app and mode data and posts it; on an OK
 * response it applies the timeouts, caches the DSP options and writes the raw bytes to the
 * platform config file. All state is static and volatile, so the singleton and any other caller
 * see the same values.
 */
package com.bririvan.sdk.config2;

import android.content.Context;

import com.bririvan.sdk.common.proto.Status;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.common.proto.UnionConfiguration;
import com.bririvan.sdk.http.ResponseCallback;
import com.bririvan.sdk.adload.AdLoader;
import com.bririvan.sdk.service.ConfigManager;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.constant.AdConstants;
import com.bririvan.sdk.task.TaskConfig;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.FileCache;
import com.bririvan.sdk.mode.SdkMode;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 聚合SDK配置管理器
 */
public class UnionConfigManager {

    // Android上下文
    public static volatile Context appContext;
    // 聚合SDK配置
    public static volatile List<UnionConfig.UnionDspOption> unionDspOptions;
    // 聚合SDK配置定时任务是否已执行
    public static volatile boolean configSynced = false;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Takes a raw List, so it stores whatever list it is given as the shared options without an
     * element type check, and returns the same reference.
     */
    public static List cacheUnionDspOptions(List options){
        unionDspOptions = options;
        return options;
    }

    public UnionConfigManager() {

    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which happens on
     * the first getInstance call.
     */
    public static class InstanceHolder {
        public static final UnionConfigManager INSTANCE = new UnionConfigManager();

        public static UnionConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static UnionConfigManager getInstance() {
        return UnionConfigManager.InstanceHolder.getInstance();
    }

    public void init(final Context context, boolean isReInit) {
        try {
            appContext = context;
            // A re-init, which requestConfig uses when appContext was lost, only restores the
            // context and skips the local file load. The first init loads the cached file only
            // when more than one channel is registered.
            if (!isReInit) {
                if(AdLoader.hasMultipleChannels()){
                    FileCache.loadUnionLocalConfig(appContext);
                }
            }
        } catch (Throwable ex) {
            AdLogger.error("配置初始化出现异常: " + ex);
        }
    }

    public List<UnionConfig.UnionDspOption> getUnionDspOptions() {
        return unionDspOptions;
    }

    public void setUnionDspOptions(List<UnionConfig.UnionDspOption> unionDspOptions) {
        UnionConfigManager.unionDspOptions = unionDspOptions;
    }

    /**
     * 启动聚合SDK配置定时请求
     */
    public void startConfigTimer(){
        try {
            // Each run requests the union config only when multiple channels are loaded, but
            // always requests the base config through ConfigManager. It then sets configSynced,
            // which is what lets restartConfigTimer act.
            Runnable task = () -> {
                if (AdLoader.hasMultipleChannels()) {
                    requestConfig();
                }
                ConfigManager.requestConfig();
                configSynced = true;
            };
            // Times are in milliseconds: the first run comes after AdConstants.initialDelay, then
            // one every TaskConfig.refreshPeriod. With scheduleAtFixedRate, an exception escaping
            // a run stops all later runs of this schedule.
            SdkEnvironment.getTimerExecutor().scheduleAtFixedRate(
                    task, AdConstants.initialDelay,
                    TaskConfig.refreshPeriod, TimeUnit.MILLISECONDS);
        } catch (Throwable ex) {
            AdLogger.error("启动聚合SDK配置定时请求任务异常 : " + ex);
        }
    }

    public void restartConfigTimer() {
        try {
            // Does nothing until the first timed run has set configSynced, so a switch to the
            // foreground before the first sync keeps the original schedule.
            if(configSynced) {
                SdkEnvironment.shutdownTimer();
                AdLogger.info("===应用切到前台,重启聚合SDK配置定时任务===");

                // Same work as the task in startConfigTimer, except that it does not set
                // configSynced, which is already true on this path.
                Runnable task = () -> {
                    if (AdLoader.hasMultipleChannels()) {
                        requestConfig();
                    }
                    ConfigManager.requestConfig();
                };
                SdkEnvironment.getTimerExecutor().scheduleAtFixedRate(
                        task, AdConstants.initialDelay,
                        TaskConfig.refreshPeriod, TimeUnit.MILLISECONDS);
            }
        } catch (Throwable ex) {
            AdLogger.error("聚合SDK配置任务重启异常 : " + ex);
        }
    }

    // 聚合SDK：请求聚合SDK配置
    public final void requestConfig() {
        try {
            // When appContext is lost, the context is taken from the SDK core and restored through
            // init with isReInit true. If that context is also null, the request is dropped,
            // because the builder below needs a context for the boot id and app info.
            if (appContext == null) {
                Context context = SdkEnvironment.getSdkCore().getAppContext();
                AdLogger.error("聚合SDK发送配置请求,Context为空: " + (context == null));
                if (context != null) {
                    AdLogger.error("聚合SDK发送配置请求,Context重新获取,开始重新初始化");
                    init(context, true);
                } else {
                    return;
                }
            }

            // One timestamp feeds both the formatted requestTime and the numeric requestTimeTs, so
            // the two fields agree.
            long currentTime = System.currentTimeMillis();
            String currentTimeByFormat = CommonUtils.formatTime(currentTime);
            UnionConfiguration.UnionConfigurationRequest.Builder builder = UnionConfiguration.UnionConfigurationRequest.newBuilder();
            SdkEnvironment.getSdkCore().getSdkVersion();
            builder.setSdkVersion("3.8.2");
            builder.setIsDebug(SdkEnvironment.getSdkCore().isDebugMode());
            builder.setBootUid(SdkEnvironment.getBootId(appContext));

            builder.setRequestId(CommonUtils.randomUuid());
            builder.setDevice(SdkEnvironment.getDeviceInfo().getDeviceInfo());
            builder.setApp(SdkEnvironment.getAppInfo(appContext));
            builder.setRequestTime(currentTimeByFormat);
            builder.setRequestTimeTs(currentTime);
            int modeCode = SdkEnvironment.getSdkCore().getModeCode();
            // The full request is logged only in PRE_RELEASE mode, code 2.
            if (modeCode == SdkMode.PRE_RELEASE.getCode()) {
                AdLogger.debug("聚合SDK配置请求参数 : " + builder);
            }
            UnionConfiguration.UnionConfigurationRequest request = builder.build();
            String configurationUrl = "https://config.example/unionconfig";
            int code = SdkEnvironment.getSdkCore().getModeCode();
            // DEBUG mode, code 1, switches to the test endpoint; RELEASE and PRE_RELEASE keep the
            // default one.
            if (code == SdkMode.DEBUG.getCode()) {
                configurationUrl = "http://10.0.0.203:8181/unionconfig";
            }
            // The request goes out as serialized protobuf bytes. The response is handled in the
            // callback below, outside the outer try of requestConfig, so the callback catches its
            // own errors.
            SdkEnvironment.getHttpClient().post(configurationUrl,
                    request.toByteArray(), new ResponseCallback() {
                        @Override
                        public void onSuccess(byte[] response) {
                            try {
                                UnionConfiguration.UnionConfigurationResponse configResponse =
                                        UnionConfiguration.UnionConfigurationResponse.parseFrom(response);
                                int envCode = SdkEnvironment.getSdkCore().getModeCode();
                                if (envCode == SdkMode.PRE_RELEASE.getCode()) {
                                    AdLogger.info("聚合SDK配置请求完成 : " + configResponse.toString());
                                }
                                Status.StatusCode statusCode = configResponse.getCode();
                                // Only an OK status changes state. Any other status, a parse error
                                // or onFailure leaves the previous timeouts, options and cached
                                // file as they were.
                                if (statusCode == Status.StatusCode.OK) {
                                    UnionConfig.UnionConfiguration unionConfiguration = configResponse.getUnionConfiguration();
                                    if (unionConfiguration != null) {
                                        // Timeouts are applied and options cached before the file
                                        // write, so in-memory state is updated even when no
                                        // context is available for writing.
                                        applyConfiguration(unionConfiguration);
                                        cacheUnionDspOptions(unionConfiguration.getUnionDspOptionList());
                                        if (null != getAppContext()) {
                                            File filePath = FileCache.getPlatformConfigFile(UnionConfigManager.getAppContext());
                                            // The raw response bytes are written rather than the
                                            // parsed object, so the cached file holds the whole
                                            // UnionConfigurationResponse.
                                            FileCache.writeConfigFile(filePath, response, "聚合SDK");
                                        }
                                    } else {
                                        AdLogger.error("聚合SDK请求到的配置(UnionConfiguration)为空");
                                    }
                                } else {
                                    AdLogger.error("聚合SDK配置请求失败,StatusCode = " + statusCode);
                                }
                            } catch (Throwable e) {
                                AdLogger.error("聚合SDK配置请求成功,数据解析异常");
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            AdLogger.error("聚合SDK配置请求失败 : " + error);
                        }
                    });
        } catch (Throwable e) {
            AdLogger.error("聚合SDK配置请求异常 : " + e);
        }
    }

    /**
     * 应用聚合SDK配置
     */
    public void applyConfiguration(UnionConfig.UnionConfiguration configuration) {
        // 缓存有效期
        int cacheValidity = configuration.getCacheValidity();
        // A value is copied only when it is positive, so zero (the protobuf default for an unset
        // field) or a negative value keeps the current AdConstants setting. For example,
        // cacheValidity 0 leaves it unchanged, while 600 replaces it.
        if (cacheValidity > 0) {
            AdConstants.cacheValidity = cacheValidity;
        }

        int splashTimeout = configuration.getSplashReqTimeout();
        int feedTimeout = configuration.getFeedReqTimeout();
        int bannerTimeout = configuration.getBannerReqTimeout();
        int interactionTimeout = configuration.getInteractionReqTimeout();
        int rewardTimeout = configuration.getRewardVideoReqTimeout();

        // The five request timeouts follow the same rule independently. A response with
        // splashReqTimeout 3000 and feedReqTimeout 0 updates splashTimeout to 3000 and keeps
        // feedTimeout.
        if (splashTimeout > 0) {
            AdConstants.splashTimeout = splashTimeout;
        }

        if (feedTimeout > 0) {
            AdConstants.feedTimeout = feedTimeout;
        }

        if (bannerTimeout > 0) {
            AdConstants.bannerTimeout = bannerTimeout;
        }

        if (interactionTimeout > 0) {
            AdConstants.interactionTimeout = interactionTimeout;
        }

        if (rewardTimeout > 0) {
            AdConstants.rewardTimeout = rewardTimeout;
        }
    }
}
