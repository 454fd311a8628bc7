/*
 * Central static access point for shared SDK services. It owns a bounded worker pool, a
 * single-thread timer that is rebuilt after shutdown, and the cached boot id and app info. The
 * remaining accessors forward to the singletons for the HTTP client, core settings, device info,
 * tracker, heartbeat and the configuration store. ConfigManager and HeartbeatManager take their
 * executors and request fields from here.
 */
package com.bririvan.sdk.service;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.bririvan.sdk.common.proto.MyApp;
import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.config.ConfigImpl;
import com.bririvan.sdk.config2.UnionConfigManager;
import com.bririvan.sdk.http.HttpClient;
import com.bririvan.sdk.prefs.PrefsUtil;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.DeviceInfo;
import com.bririvan.sdk.util.MainThreadUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 对SDK服务功能的管理
 */
public class SdkEnvironment {
    /**
     * Empty means not loaded yet; getBootId reads preferences again for as long as it stays empty.
     */
    public static volatile String bootId = "";
    public static volatile MyApp.App appInfo;
    public static volatile ScheduledThreadPoolExecutor timerExecutor;
    /**
     * Up to 10 threads run before tasks queue. Extra threads, up to 25, start only when the
     * 80-slot queue is full. For example, with 25 running and 80 queued, the 106th task goes to
     * the rejection handler. The handler runs it on a new thread outside the pool, so submitted
     * work is not dropped.
     */
    public static final ThreadPoolExecutor workerExecutor = new ThreadPoolExecutor(10, 25,
            60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(80), r -> {
        Thread t = new Thread(r, "Acme-sdk-worker");
        // Daemon threads do not keep the JVM alive on their own.
        t.setDaemon(true);
        return t;
    }, (r, executor1) -> {
        AdLogger.error("全局线程池已满,启动溢出线程执行");
        new Thread(r, "Acme-sdk-worker-overflow").start();
    });

    static {
        // Lets even the 10 core threads exit after 60 idle seconds, so an idle pool can shrink to
        // zero threads.
        workerExecutor.allowCoreThreadTimeOut(true);
    }

    public static ExecutorService getWorkerExecutor() {
        return workerExecutor;
    }

    /**
     * Double-checked locking on the volatile field. A null or shut-down timer is replaced, so the
     * caller after shutdownTimer gets a fresh executor. Tasks from the old one are not carried
     * over.
     */
    public static ScheduledThreadPoolExecutor getTimerExecutor() {
        if (timerExecutor == null || timerExecutor.isShutdown()) {
            synchronized (SdkEnvironment.class) {
                if (timerExecutor == null || timerExecutor.isShutdown()) {
                    timerExecutor = new ScheduledThreadPoolExecutor(1, r -> {
                        Thread t = new Thread(r, "Acme-config-timer");
                        t.setDaemon(true);
                        return t;
                    });
                    // Cancelled tasks leave the work queue immediately instead of waiting for
                    // their scheduled time.
                    timerExecutor.setRemoveOnCancelPolicy(true);
                }
            }
        }
        return timerExecutor;
    }

    public static void shutdownTimer() {
        synchronized (SdkEnvironment.class) {
            try {
                if (timerExecutor != null && !timerExecutor.isShutdown()) {
                    // shutdownNow interrupts the running task and discards the queued ones.
                    timerExecutor.shutdownNow();
                }
            } catch (Throwable e) {
                AdLogger.error("心跳和聚合配置请求的定时任务停止异常 : " + e);
            } finally {
                // Cleared even if shutdown throws, so the next getTimerExecutor call always builds
                // a new timer.
                timerExecutor = null;
            }
        }
    }

    /**
     * 获取当前启动ID
     */
    public static String getBootId(Context context) {
        try {
            // Once a non-empty id is cached, preferences are not read again. Only setBootId can
            // change it after that.
            if (TextUtils.isEmpty(bootId)) {
                bootId = PrefsUtil.getPlatformStartId(context);
            }

        } catch (Throwable error) {
            try {
                AdLogger.error("获取全局唯一启动Id异常: " + error);
            } catch (Throwable ignored) {
            }
        }
        return bootId;
    }

    /**
     * 设置当前启动ID
     */
    public static void setBootId(String id) {
        bootId = id;
    }

    /**
     * 获取Http请求实现
     */
    public static HttpClient getHttpClient() {
        return HttpClient.getInstance();
    }

    /**
     * 获取SDK内部配置
     */
    public static ConfigImpl getSdkCore() {
        return ConfigImpl.getInstance();
    }

    /**
     * 获取配置SDK配置数据
     */
    public static AdConfig2 getAdConfigStore() {
        return ConfigManager.getAdConfigStore();
    }

    /**
     * 获取追踪
     */
    public static UnionConfigManager getTracker() {
        return UnionConfigManager.getInstance();
    }

    /**
     * 获取设备信息
     */
    public static DeviceInfo getDeviceInfo() {
        return DeviceInfo.getInstance();
    }

    /**
     * 获取心跳实现
     */
    public static HeartbeatManager getHeartbeat() {
        return HeartbeatManager.getInstance();
    }

    /**
     * 应用信息
     */
    public static synchronized MyApp.App getAppInfo(Context context) {
        if (appInfo == null) {
            appInfo = buildAppInfo(context);
        }
        return appInfo;
    }

    public static void setAppInfo(MyApp.App app) {
        appInfo = app;
    }

    /**
     * 创建App信息
     */
    public static MyApp.App buildAppInfo(Context context) {
        MyApp.App.Builder app = MyApp.App.newBuilder();
        // Generated protobuf setters throw NullPointerException on null. If a DeviceInfo field is
        // null, the fields already set are kept, and the partial App is still built and cached by
        // getAppInfo.
        try {
            app.setPackageName(context.getPackageName()); // 应用包名
            app.setAppName(DeviceInfo.appName); // 应用名称
            app.setAppVersion(DeviceInfo.appVersion); // 应用版本
            app.setAppStoreVersion(DeviceInfo.appStoreVersion); // 应用商店版本号
        } catch (Throwable e) {
            AdLogger.error("初始化app信息异常: " + e);
        }
        return app.build();
    }

    /**
     * 获取主线程Handler
     */
    public static Handler getHandler() {
        return MainThreadUtils.getMainHandler();
    }
}
