package com.talnobex.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's threads: a pool for background work and the main thread for the UI. */
public class ThreadUtils {
    public static final Handler mMainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService mThreadPool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "wm-pool");
        t.setDaemon(true);
        return t;
    });

    public static void runOnThreadPool(Runnable task) {
        mThreadPool.execute(task);
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }
}
