package com.welbetia.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The main thread and one background thread for the SDK's work. */
public final class ThreadDispatcher {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "hx-background");
        t.setDaemon(true);
        return t;
    });

    public static final class Holder {
        public static final ThreadDispatcher INSTANCE = new ThreadDispatcher();
    }

    public void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else main.post(task);
    }

    public void postOnMain(Runnable task, long delayMillis) {
        main.postDelayed(task, delayMillis);
    }

    public void removeOnMain(Runnable task) {
        main.removeCallbacks(task);
    }

    public void runOnBackground(Runnable task) {
        background.execute(task);
    }
}
