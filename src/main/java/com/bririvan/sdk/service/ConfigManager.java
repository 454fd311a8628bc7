/*
 * Keeps the shared Context and the in-memory ad configuration store, and refreshes that store from
 * a remote configuration endpoint. init sets the context and a new, empty AdConfig2. On a first
 * initialisation it also hands the local file load and the start-id save to the worker pool.
 * requestConfig builds a protobuf ConfigurationRequest from the device, app and boot data that
 * SdkEnvironment provides, and posts it. On an OK status it passes the returned configuration to
 * applyConfig and writes the raw response bytes to the config file cache.
 */
package com.bririvan.sdk.service;

import android.content.Context;

import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.Configuration;
import com.bririvan.sdk.common.proto.Status;
import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.http.ResponseCallback;
import com.bririvan.sdk.mode.SdkMode;
import com.bririvan.sdk.prefs.PrefsUtil;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.FileCache;

import java.util.List;
import java.util.Map;

/**
 * 配置请求管理
 */
public class ConfigManager {
    /**
     * Volatile, so a context set on one thread is seen by the worker-pool and HTTP-callback
     * threads that read it.
     */
    public static volatile Context appContext;
    /**
     * Each init call replaces this with a new AdConfig2, so sections applied to an earlier
     * instance do not carry over.
     */
    public static AdConfig2 adConfigStore;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * SDK初始化
     *
     * @param context    应用上下文
     * @param startId    本次启动id
     * @param isReInitCtx 是否重新初始化Context的状态
     */
    public static void init(Context context, String startId, boolean isReInitCtx) {
        try {
            appContext = context;
            adConfigStore = new AdConfig2();
            // requestConfig passes true here when it only re-establishes the context. That skips
            // the file load and the start-id write, so its empty start id never overwrites the
            // saved one.
            if (!isReInitCtx) {
                // This runs asynchronously, so init returns before loadLocalConfig and the
                // start-id write have finished.
                SdkEnvironment.getWorkerExecutor().execute(() -> {
                    try {
                        // 加载本地配置文件
                        FileCache.loadLocalConfig(appContext);
                        // 保存本次启动id
                        PrefsUtil.setPlatformStartId(appContext, startId);
                    } catch (Throwable error) {
                        AdLogger.error("配置初始化读取Acme和列表出现异常: " + error);
                    }
                });
            }
        } catch (Throwable e) {
            AdLogger.error("Acme配置初始化异常: " + e);
        }
    }

    /**
     * 返回缓存的配置信息
     */
    public static AdConfig2 getAdConfigStore() {
        return adConfigStore;
    }

    /**
     * 配置请求
     */
    public static void requestConfig() {
        try {
            // With no context, the boot id and app info lookups below cannot run. The context is
            // therefore recovered from the SDK core and init is rerun in context-only mode. If the
            // core has none either, the request is abandoned.
            if (appContext == null) {
                Context context = SdkEnvironment.getSdkCore().getAppContext();
                AdLogger.error("AcmeSDK发送配置请求,Context为空: " + (context == null));
                if (context == null) {
                    return;
                }
                AdLogger.error("AcmeSDK发送配置请求,Context重新获取,开始重新初始化");
                init(context, "", true);
            }
            // One millisecond timestamp feeds both the formatted requestTime string and
            // requestTimeTs, so the two fields describe the same instant.
            Long requestTimeTs = System.currentTimeMillis();
            String requestTime = CommonUtils.formatTime(requestTimeTs);
            SdkEnvironment.getSdkCore().getSdkVersion();
            Configuration.ConfigurationRequest.Builder cr = Configuration.ConfigurationRequest.newBuilder()
                    .setSdkVersion("3.8.2")
                    .setIsDebug(SdkEnvironment.getSdkCore().isDebugMode())
                    .setBootUid(SdkEnvironment.getBootId(appContext))
                    .setRequestId(CommonUtils.randomUuid())
                    .setDevice(SdkEnvironment.getDeviceInfo().getDeviceInfo())
                    .setApp(SdkEnvironment.getAppInfo(appContext))
                    .setRequestTime(requestTime)
                    .setRequestTimeTs(requestTimeTs);

            if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
                AdLogger.debug("AcmeSDK配置请求参数 : " + cr);
            }
            Configuration.ConfigurationRequest configRequestParams = cr.build();
            String apiUrl = "https://api.example/sdkconfig";
            // Debug mode sends the request to a separate plain-HTTP endpoint on a local network
            // address instead of the production URL.
            if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.DEBUG.getCode()) {
                apiUrl = "http://10.0.0.203:8181/sdkconfig";
            }
            SdkEnvironment.getHttpClient().post(apiUrl, configRequestParams.toByteArray(), new ResponseCallback() {
                @Override
                public void onSuccess(byte[] responseData) {
                    try {
                        // Any exception from here to the file write is caught below and logged as
                        // a parse failure. That includes a failure after applyConfig has already
                        // updated the store.
                        Configuration.ConfigurationResponse configResponse = Configuration.ConfigurationResponse.parseFrom(responseData);
                        if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
                            AdLogger.info("AcmeSDK配置请求完成 : " + configResponse.toString());
                        }
                        // Only an OK status changes state. The order is: the Wx app id goes to
                        // preferences, then the configuration goes to the store, then the full
                        // response bytes (not just the configuration) are written to the cache
                        // file.
                        if (configResponse.getCode() == Status.StatusCode.OK) {
                            Config.Configuration serviceConfig = configResponse.getConfiguration();
                            PrefsUtil.setThirdWxAppId(ConfigManager.getAppContext(), serviceConfig.getWxAppid());
                            applyConfig(serviceConfig);
                            FileCache.writeConfigFile(FileCache.getAdConfigFile(ConfigManager.getAppContext()), responseData, "AcmeSDK");
                        } else {
                            AdLogger.error("AcmeSDK配置请求失败,StatusCode = " + configResponse.getCode());
                        }
                    } catch (Throwable error) {
                        AdLogger.error("AcmeSDK配置请求成功,数据解析异常");
                    }
                }

                @Override
                public void onFailure(String responseMsg) {
                    AdLogger.error("AcmeSDK配置请求失败 : " + responseMsg);
                }
            });
        } catch (Throwable error) {
            AdLogger.error("AcmeSDK配置请求异常 : " + error);
        }
    }

    /**
     * 配置更新
     */
    public static synchronized void applyConfig(Config.Configuration configurationData) {
        try {
            if (adConfigStore != null) {
                List<Config.MediaOption> mediaOptions = configurationData.getMediaOptionList();
                if (mediaOptions.size() > 0) {
                    adConfigStore.setMediaOptions(mediaOptions);
                }
                List<String> installPkgList = configurationData.getInstallAppsList();
                if (installPkgList.size() > 0) {
                    adConfigStore.setAppPackages(installPkgList);
                }
                Map<Integer, String> dislikeReasons = configurationData.getCloseButtonsMap();
                if (dislikeReasons.size() > 0) {
                    adConfigStore.setDislikeReasons(dislikeReasons);
                }
                List<Config.TargetOptionV2> targetOptions = configurationData.getAdConfigOptionV2List();
                if (targetOptions.size() > 0) {
                    adConfigStore.setTargetOptions(targetOptions);
                }
                List<String> installMarketList = configurationData.getMarketsList();
                if (installMarketList.size() > 0) {
                    adConfigStore.setMarketPackages(installMarketList);
                }
            }
        } catch (Throwable e) {
            AdLogger.error("Acme配置复制异常: " + e);
        }
    }
}
