/*
 * Uploads event logs as JSON objects on one background daemon thread, adding the session id and
 * device fields before handing each object to the HTTP client. Up to 5000 tasks wait in the queue.
 * Once it is full, each extra task starts its own thread, so uploads are no longer kept in order.
 * sessionId is static and shared by every caller, and each task reads it when it runs, not when it
 * is queued.
 */
package com.bririvan.sdk.log;

import com.bririvan.sdk.util.AdLogger;
import android.content.Context;

import com.bririvan.sdk.http.HttpClient;
import com.bririvan.sdk.log2.DeviceInfoFiller;
import com.bririvan.sdk.mode.SdkMode;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.CommonUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 用户日志上传，由日志线程池执行完成
 */
public class EventLogger {

    //日志线程池(单线程)
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1, // 核心线程数
            1, // 最大线程数(和核心一样)
            60L, // 空闲线程存活时间
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(5000),
            new ThreadFactory() { // 自定义线程工厂，为线程命名
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "DM-sdk-log");
                    // A daemon thread does not keep the runtime alive, so queued uploads may not
                    // finish at exit.
                    thread.setDaemon(true); // 设为守护线程
                    return thread;
                }
            },
            new RejectedExecutionHandler() { // 拒绝策略
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                    //启动溢出线程执行
                    AdLogger.error("日志线程池已满,启动溢出线程执行");
                    new Thread(r, "DM-sdk-log-overflow").start();
                }
            }
    );

    //会话id
    public static String sessionId = "";

    /**
     * 获取当前会话id
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * 生成会话id
     */
    public void createSessionId() {
        try {
            // For example, 1000 ms with the digits 123456 gives "1000123456".
            sessionId = "" + System.currentTimeMillis() + CommonUtils.randomDigits(6);
        } catch (Throwable e) {
            AdLogger.error(e + "");
        }
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    public void logEvent(Context c, int type, String msg) {
        // Code 0 means no code field is written.
        logEvent(c, type, 0, msg);
    }

    public void logEvent(Context c, int type, int code, String msg) {
        getExecutor().execute(() -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("", "init");
                jsonObject.put(
                        "",
                        type
                );
                jsonObject.put(
                        "",
                        sessionId
                );
                // Only positive codes are written; zero and negative codes are left out.
                if (code > 0) {
                    jsonObject.put(
                            "",
                            code
                    );
                }
                // The object returned by the filler replaces the local one and is what gets
                // uploaded.
                jsonObject = DeviceInfoFiller.fillDeviceInfo(c, jsonObject);
                if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
                    AdLogger.debug("" + msg + "" + jsonObject);
                }
                HttpClient.getInstance().uploadLog(jsonObject, msg);
            } catch (Throwable t) {
                AdLogger.error(t + "");
            }
        });
    }

    /**
     * The nested holder class is initialized on the first getInstance call, which creates the one
     * shared instance then.
     */
    public static class SingletonHolder {
        public static EventLogger instance = new EventLogger();

        public static EventLogger getInstance() {
            return instance;
        }
    }

    public static EventLogger getInstance() {
        return EventLogger.SingletonHolder.getInstance();
    }

}
