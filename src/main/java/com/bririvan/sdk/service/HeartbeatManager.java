/*
 * Reports an SDK heartbeat to a remote endpoint on a fixed schedule. One instance, created through
 * InstanceHolder, schedules sendHeartbeat on SdkEnvironment's shared timer executor. start waits
 * HEARTBEAT_DELAY before the first run. restart only acts once a first run has set started; it
 * shuts the timer down and reschedules on a fresh executor. sendHeartbeat builds the same device,
 * app and boot fields as the configuration request and posts them, parsing the reply only to log
 * it.
 */
package com.bririvan.sdk.service;

import android.content.Context;

import com.bririvan.sdk.common.proto.Heartbeat;
import com.bririvan.sdk.constant.AdConstants;
import com.bririvan.sdk.http.ResponseCallback;
import com.bririvan.sdk.mode.SdkMode;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

import java.util.concurrent.TimeUnit;

/**
 * SDK心跳信息上报管理
 */
public class HeartbeatManager {
    /**
     * Static although setAppContext is an instance method, so every caller shares one context.
     * When it is null, sendHeartbeat fills it from the SDK core.
     */
    public static volatile Context appContext;
    /**
     * Becomes true only after the first scheduled heartbeat, that is after HEARTBEAT_DELAY. A
     * restart call before then does nothing.
     */
    public static volatile boolean started = false;

    public void setAppContext(Context context){
        this.appContext = context;
    }

    public void start() {
        try {
            // sendHeartbeat catches every Throwable itself. A failed heartbeat therefore never
            // escapes to the executor, which would otherwise cancel this periodic task.
            SdkEnvironment.getTimerExecutor().scheduleAtFixedRate(() -> {
                sendHeartbeat();
                started = true;
            }, AdConstants.HEARTBEAT_DELAY, AdConstants.HEARTBEAT_INTERVAL, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            AdLogger.error("心跳服务器启动异常 : " + e);
        }
    }

    /**
     * The instance is created when InstanceHolder is first initialised, and the JVM makes that
     * class initialisation thread-safe.
     */
    public static class InstanceHolder {
        public static final HeartbeatManager instance = new HeartbeatManager();

        public static HeartbeatManager getInstance() {
            return instance;
        }
    }

    public static HeartbeatManager getInstance() {
        return HeartbeatManager.InstanceHolder.getInstance();
    }

    private HeartbeatManager() {
    }

    /**
     * shutdownNow cancels every task on the shared timer, not only heartbeats, so other owners of
     * scheduled work must reschedule it. getTimerExecutor then builds a new executor because
     * shutdownTimer left the field null. The new schedule waits a full HEARTBEAT_INTERVAL before
     * its first run instead of HEARTBEAT_DELAY.
     */
    public void restart() {
        try {
            if (started) {
                // 先关闭全局的定时器Executor
                SdkEnvironment.shutdownTimer();
                AdLogger.info("===应用切到前台,重启Acme心跳定时任务===");
                // 创建新的定时任务
                SdkEnvironment.getTimerExecutor().scheduleAtFixedRate(() -> sendHeartbeat(), AdConstants.HEARTBEAT_INTERVAL, AdConstants.HEARTBEAT_INTERVAL, TimeUnit.MILLISECONDS);
            }
        } catch (Throwable e) {
            AdLogger.error("心跳定时任务重启异常 : " + e);
        }
    }


    public final void sendHeartbeat() {
        try {
            // The first check recovers the context from the SDK core. The second check stops the
            // send if recovery also produced null, because the boot id and app info lookups need a
            // context.
            if (appContext == null) {
                appContext = SdkEnvironment.getSdkCore().getAppContext();
                AdLogger.error("发送心跳失败,Context为空: " + (appContext == null));
            }
            if (appContext == null) {
                AdLogger.error("发送心跳失败,Context为空");
                return;
            }
            Long requestTimeTs = System.currentTimeMillis();
            String rTime = CommonUtils.formatTime(requestTimeTs);
            String requestId = CommonUtils.randomUuid();
            SdkEnvironment.getSdkCore().getSdkVersion();
            Heartbeat.HeartbeatRequest.Builder cr = Heartbeat.HeartbeatRequest.newBuilder()
                    .setSdkVersion("3.8.2")
                    .setIsDebug(SdkEnvironment.getSdkCore().isDebugMode())
                    .setBootUid(SdkEnvironment.getBootId(appContext))
                    .setRequestId(requestId)
                    .setDevice(SdkEnvironment.getDeviceInfo().getDeviceInfo())
                    .setApp(SdkEnvironment.getAppInfo(appContext))
                    .setRequestTime(rTime)
                    .setRequestTimeTs(requestTimeTs);

            if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
                AdLogger.debug("心跳请求数据 : " + cr);
            }
            Heartbeat.HeartbeatRequest heartbeatRequest = cr.build();
            // Unlike requestConfig, the endpoint here does not change with the debug mode.
            SdkEnvironment.getHttpClient().post("https://api.example/heartbeat", heartbeatRequest.toByteArray(), new ResponseCallback() {
                @Override
                public void onSuccess(byte[] responseData) {
                    try {
                        // The reply is parsed only in pre-release mode and only for logging; no
                        // state depends on it.
                        if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
                            Heartbeat.HeartbeatResponse heartbeatResponse = Heartbeat.HeartbeatResponse.parseFrom(responseData);
                            AdLogger.debug("心跳上报完成 : " + heartbeatResponse);
                        }
                    } catch (Throwable error) {
                        AdLogger.error("心跳数据解析异常 : " + error);
                    }
                }

                @Override
                public void onFailure(String responseMsg) {
                    AdLogger.error("心跳请求失败, msg : " + responseMsg);
                }
            });
        } catch (Throwable error) {
            AdLogger.error("心跳上报异常 : " + error);
        }
    }
}
