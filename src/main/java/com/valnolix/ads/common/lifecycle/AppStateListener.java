package com.valnolix.ads.common.lifecycle;

/** Keeps the monitor's background flag and tells its listeners when the app changes state. */
public class AppStateListener {
    public final ActivityLifecycleMonitor monitor;

    public AppStateListener(ActivityLifecycleMonitor monitor) {
        this.monitor = monitor;
    }

    public void onAppForegrounded() {
        monitor.inBackground.set(false);
        for (LifecycleListener l : monitor.listeners) l.onForeground();
    }

    public void onAppBackgrounded() {
        monitor.inBackground.set(true);
        for (LifecycleListener l : monitor.listeners) l.onBackground();
    }
}
