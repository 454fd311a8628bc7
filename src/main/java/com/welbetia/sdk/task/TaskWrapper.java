package com.welbetia.sdk.task;

import com.welbetia.sdk.log.AdLogger;

/** Runs a task under its name; what it throws is logged, not passed to the pool. */
public class TaskWrapper {
    public static Runnable wrap(String name, Runnable task) {
        return () -> {
            try {
                task.run();
            } catch (Throwable e) {
                AdLogger.errorTag("TaskWrapper", name + " failed: " + e);
            }
        };
    }
}
