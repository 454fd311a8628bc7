/*
 * Tracks whether the app is in the foreground by counting activities that have started but not
 * stopped. It keeps a short history of lifecycle events and holds the reward session and the
 * resumed activity for MonitorCallbacks. The constructor registers those callbacks on the
 * Application, then seeds the count from the process state reported by ContextHolder. getInstance
 * returns the static instance and throws while it is null.
 */
package com.valnolix.ads.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.valnolix.ads.common.log.Logger;
import com.valnolix.ads.common.utils.ContextHolder;
import com.valnolix.ads.core.reward.api.RewardSession;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 活动生命周期监视器，通过 Application.ActivityLifecycleCallbacks 记录前后台状态与生命周期事件。
 */
public final class ActivityLifecycleMonitor {

  private static final String TAG = "ActivityLifecycleMonitor";
  /**
   * Upper bound on lifecycleEvents; when a 13th event is added the oldest is dropped, so the
   * history keeps the latest 12.
   */
  private static final int MAX_SIZE = 12;
  
  public static volatile ActivityLifecycleMonitor instance;
  public static final Object instanceLock = new Object();

  public SessionListener sessionListener;
  /**
   * Held weakly so that a finished activity is not kept in memory by the monitor.
   */
  public WeakReference<Activity> resumedActivity;
  public RewardSession rewardSession;
  /**
   * Starts at 1 when created in the foreground and 0 otherwise; each onActivityStarted adds one
   * and each onActivityStopped removes one.
   */
  public final AtomicInteger foregroundCount = new AtomicInteger(0);
  public final AtomicBoolean inBackground = new AtomicBoolean(false);
  public final CopyOnWriteArrayList<LifecycleListener> listeners = new CopyOnWriteArrayList<>();
  public final List<LifecycleEvent> lifecycleEvents =
      Collections.synchronizedList(new ArrayList<>());
  /**
   * Guards multi-step reads and writes of lifecycleEvents, such as add-then-trim or get-last,
   * which the synchronized list alone does not make atomic.
   */
  public final Object lock = new Object();
  public final ArrayList<Activity> activities = new ArrayList<>();
  public final AppStateListener appStateListener;

  public ActivityLifecycleMonitor(Context context) {
    // 使用 Application 上下文，避免持有 Activity 引用
    Application app = (Application) context.getApplicationContext();
    // 注册 Activity 生命周期回调
    registerCallbacks(app);
    // 初始化前后台状态
    this.appStateListener = new AppStateListener(this);
    initForegroundState(app);
  }
  
  public static void log(ActivityLifecycleMonitor monitor, String msg) {
    Logger.logInfo(TAG, msg);
  }

  /**
   * 注册 Activity 生命周期回调。
   */
  public void registerCallbacks(Application app) {
    app.registerActivityLifecycleCallbacks(
        new MonitorCallbacks(this));
  }

  public static void addLifecycleEvent(ActivityLifecycleMonitor monitor, LifecycleEvent event) {
    log(monitor, "addLifecycleEvent " + event.name);
    // The add and the trim happen under one lock, so a reader holding the same lock never sees
    // more than MAX_SIZE entries.
    synchronized (monitor.lock) {
      monitor.lifecycleEvents.add(event);
      if (monitor.lifecycleEvents.size() > MAX_SIZE) {
        monitor.lifecycleEvents.remove(0);
      }
    }
  }

  public static ActivityLifecycleMonitor getInstance() {
    ActivityLifecycleMonitor inst = instance;
    if (inst == null) {
      throw new RuntimeException("getInstance before must be init");
    }
    return inst;
  }

  /**
   * 根据当前进程前后台状态初始化 foregroundCount 和 inBackground。
   */
  public void initForegroundState(Application app) {
    // In the foreground the counter goes from 0 to 1, which counts the activity that is already
    // visible at init.
    if (!ContextHolder.isAppInBackground(app)) {
      int count = foregroundCount.incrementAndGet();
      inBackground.set(false);
      Logger.logInfo(TAG, "init in foreground; count=" + count);
    } else {
      inBackground.set(true);
      Logger.logInfo(TAG, "init in background");
    }
  }
  
  /**
   * 添加前后台监听器。
   */
  public void addListener(LifecycleListener listener) {
    // Null and duplicate listeners are ignored; the copy-on-write list allows iteration while
    // listeners are being added.
    if (listener != null && !listeners.contains(listener)) {
      listeners.add(listener);
    }
  }
  
}
