package cj.mobile.wm.common.runnable;

import cj.mobile.wm.common.utils.DebugLog;

/** Runs a task and logs what it throws instead of letting it end the thread. */
public class SafeRunnable implements Runnable {
    private final Runnable task;

    public SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
            }
        } catch (Throwable e) {
            DebugLog.common_e("SafeRunnable " + e);
        }
    }
}
