/*
 * Holds one Handler bound to the main Looper, plus helpers that run a task on the main thread:
 * inline when already on it, posted otherwise. Every task run through runOnMainThread goes through
 * runSafely, which logs any Throwable with the caller's tag instead of passing it on.
 */
package com.bririvan.sdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程工具类
 */
public class MainThreadUtils {

    /** 主线程Handler */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 获取Handler */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    /** 判断当前是否处于主线程 */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 在主线程中执行任务，自动判断线程并避免重复切换。
     * @param runnable 要执行的任务
     * @param errorTag   错误日志标记
     */
    public static void runOnMainThread(Runnable runnable, String errorTag) {
        // A null task is ignored. On the main thread the task finishes before this call returns;
        // from other threads it runs later on the main looper.
        if (runnable == null) return;
        // 判断是否已经在主线程中并执行
        if (isMainThread()) {
            runSafely(runnable, errorTag);
        }
        else {
            // 切换到主线程
            mainHandler.post(() -> runSafely(runnable, errorTag));
        }
    }

    /** 运行任务并捕获异常 */
    public static void runSafely(Runnable runnable, String errorTag) {
        try {
            runnable.run();
        } catch (Throwable t) {
            AdLogger.error(errorTag + "->发生异常: " + t);
        }
    }
}
