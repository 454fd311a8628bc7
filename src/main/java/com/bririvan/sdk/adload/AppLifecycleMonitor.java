/*
 * Tracks whether the app is in the foreground by counting started minus stopped activities through
 * one Application lifecycle listener, registered at most once at a time. When the count falls to
 * zero without a configuration change, it marks the app as backgrounded, stamps the time and shuts
 * down SDK timers. When the count rises back to one, it marks the app as foreground, reports the
 * time away to a one-shot DurationCallback, and restarts the config timer and heartbeat. Counter
 * and flag updates inside the listener happen under lock.
 */
package com.bririvan.sdk.adload;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;

public class AppLifecycleMonitor {
    /**
     * Holder idiom: the JVM creates INSTANCE when the holder class is first used, which the outer
     * getInstance triggers.
     */
    public static class InstanceHolder {
        public static final AppLifecycleMonitor INSTANCE = new AppLifecycleMonitor();

        public static AppLifecycleMonitor getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Receives the milliseconds spent in background, at most once per setCallback.
     */
    public interface DurationCallback {
        void reportElapsed(long elapsed);
    }

    /**
     * Wall-clock milliseconds when the app last went to background; 0 means there is no pending
     * measurement, and onActivityStarted checks for that before reporting.
     */
    public long backgroundTime;
    public DurationCallback callback;
    /**
     * Set from the most recently stopped activity. A stop caused by a configuration change makes
     * the next start of the recreated activity skip foreground handling.
     */
    public boolean configChanging;
    public boolean inBackground = false;
    public final Object lock = new Object();
    public boolean registered;
    /**
     * Started minus stopped activities since registration. An activity already started when
     * registerCallbacks runs is never counted, so its stop can take this below zero; the <= 0 test
     * on destroy still treats that as no started activity.
     */
    public int refCount = 0;

    public AppLifecycleMonitor() {
        this.configChanging = false;
        this.registered = false;
        this.backgroundTime = 0;
    }

    public void registerCallbacks(final Application application) {
        try {
            // Checked and set outside lock; only the destroy handler clears it, which then allows
            // a fresh listener to be registered.
            if (!this.registered) {
                this.registered = true;
                AdLogger.info("======注册全局生命周期监听======");
                application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        synchronized (AppLifecycleMonitor.this.lock) {
                            // Unregisters only when no activity is counted as started and the
                            // destroy is not part of a configuration change. Clearing
                            // registered lets the next ad load register again.
                            if (AppLifecycleMonitor.this.refCount <= 0 && !activity.isChangingConfigurations()) {
                                if (application != null) {
                                    AdLogger.error("===应用销毁,注销生命周期监听===");
                                    application.unregisterActivityLifecycleCallbacks(this);
                                    AppLifecycleMonitor.this.registered = false;
                                }
                            }
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        synchronized (AppLifecycleMonitor.this.lock) {
                            AppLifecycleMonitor appLifecycleMonitor = AppLifecycleMonitor.this;
                            appLifecycleMonitor.refCount = appLifecycleMonitor.refCount + 1;
                            // First started activity after being in background: app returned to foreground
                            if (AppLifecycleMonitor.this.refCount == 1) {
                                if (!AppLifecycleMonitor.this.configChanging) {
                                    AppLifecycleMonitor.this.inBackground = false;
                                    // Reports only if a callback was set and a background time
                                    // exists; both are then cleared, so each is used once. E.g.
                                    // backgrounded at 10,000 ms and started again at 13,500 ms
                                    // reports 3,500.
                                    if (!(AppLifecycleMonitor.this.callback == null || AppLifecycleMonitor.this.backgroundTime <= 0)) {
                                        long time = System.currentTimeMillis() - AppLifecycleMonitor.this.backgroundTime;
                                        AppLifecycleMonitor.this.callback.reportElapsed(time);
                                        AppLifecycleMonitor.this.callback = null;
                                        AppLifecycleMonitor.this.backgroundTime = 0;
                                    }
                                    SdkEnvironment.getTracker().restartConfigTimer();
                                    SdkEnvironment.getHeartbeat().start();
                                }
                            }
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        synchronized (AppLifecycleMonitor.this.lock) {
                            // Recorded before the count changes, so both the test below and the
                            // next start see whether this stop was a configuration change.
                            AppLifecycleMonitor.this.configChanging = activity.isChangingConfigurations();
                            AppLifecycleMonitor appLifecycleMonitor = AppLifecycleMonitor.this;
                            appLifecycleMonitor.refCount = appLifecycleMonitor.refCount - 1;
                            if (AppLifecycleMonitor.this.refCount == 0) {
                                if (!AppLifecycleMonitor.this.configChanging) {
                                    AppLifecycleMonitor.this.inBackground = true;
                                    AdLogger.error("===应用切后台,停止所有定时任务===");
                                    AppLifecycleMonitor.this.backgroundTime = System.currentTimeMillis();
                                    SdkEnvironment.shutdownTimer();
                                }
                            }
                        }
                    }
                });
            }
        } catch (Throwable e) {
            AdLogger.error("全局生命周期出现异常: " + e);
        }
    }

    /**
     * One-shot: onActivityStarted clears it after its first report.
     */
    public void setCallback(DurationCallback callback) {
        this.callback = callback;
    }

    public boolean isInBackground() {
        return this.inBackground;
    }

    public boolean isRegistered() {
        return this.registered;
    }

    public static AppLifecycleMonitor getInstance() {
        return InstanceHolder.getInstance();
    }
}
