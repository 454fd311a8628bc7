/*
 * Feeds Application activity callbacks into an ActivityLifecycleMonitor. onActivityCreated moves
 * the reward ad container into the matching video activity, wires its click views and orientation,
 * and attaches the controller. Start and stop change foregroundCount and fire app foreground and
 * background events on the 0↔1 transitions. Resume, pause and stop append timed events and derive
 * session durations from the most recent event. Destroy cancels that activity's image loads and
 * tears down the reward session when its video activity goes away.
 */
package com.valnolix.ads.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import com.valnolix.ads.common.log.Logger;
import com.valnolix.ads.common.utils.ImageLoadTask;
import com.valnolix.ads.common.utils.ImageLoader;
import com.valnolix.ads.common.utils.ScreenUtils;
import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.reward.api.RewardAdController;
import com.valnolix.ads.core.reward.api.RewardClickListener;
import com.valnolix.ads.core.reward.api.RewardContainerHolder;
import com.valnolix.ads.core.reward.api.RewardSession;
import com.valnolix.ads.core.ui.widget.AbsExpressContainer;
import com.valnolix.ads.core.ui.widget.RewardAdLayout;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Activity 生命周期监听实现。
 */
public final class MonitorCallbacks implements Application.ActivityLifecycleCallbacks {
  /**
   * All counters, the event history, resumedActivity and rewardSession are read and written
   * through this shared monitor.
   */
  public final ActivityLifecycleMonitor monitor;

  public MonitorCallbacks(ActivityLifecycleMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // 将 SDK 容器恢复到激励视频页
    RewardSession session = monitor.rewardSession;
    if (session == null) {
      return;
    }
    RewardContainerHolder holder = session.holder;
    String uniqueId = session.uniqueId;
    // Both the activity class name and the uniqueId extra must match, so other activities and
    // video pages from other sessions are left untouched.
    if (!activity.getComponentName().getClassName().equals("com.valnolix.ads.core.ui.ValnoLixVideoActivity")
        || !uniqueId.equals(activity.getIntent().getStringExtra("uniqueId"))) {
      return;
    }
    holder.controller.videoActivity = activity;
    AbsExpressContainer adLayout = holder.adLayout;
    if (adLayout != null && adLayout.getRoot() != null) {
      // A View can have only one parent, so the root is detached first; otherwise setContentView
      // would throw IllegalStateException.
      ViewParent parent = holder.adLayout.getRoot().getParent();
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(holder.adLayout.getRoot());
      }
      holder.controller.videoActivity.setContentView(holder.adLayout.getRoot());
      if (holder.adLayout instanceof RewardAdLayout) {
        ((RewardAdLayout) holder.adLayout).setTargetActivity(holder.controller.videoActivity);
      }
    }
    View hotRegionView = holder.adLayout.getHotRegionView();
    if (hotRegionView != null) {
      // Each clickable view is registered with the holder and given its own RewardClickListener
      // bound to that same holder.
      holder.bindClickView(hotRegionView);
      hotRegionView.setOnClickListener(new RewardClickListener(holder));
    }
    if (holder.adLayout instanceof RewardAdLayout) {
      View biuBiuView = ((RewardAdLayout) holder.adLayout).getBiuBiuView();
      if (biuBiuView != null) {
        holder.bindClickView(biuBiuView);
        biuBiuView.setOnClickListener(new RewardClickListener(holder));
      }
      View rewardView = ((RewardAdLayout) holder.adLayout).getRewardView();
      if (rewardView != null) {
        holder.bindClickView(rewardView);
        rewardView.setOnClickListener(new RewardClickListener(holder));
      }
    }
    try {
      RewardAdController controller = holder.controller;
      Activity videoActivity = controller.videoActivity;
      // The display's rotation at load time picks the orientation: ROTATION_0 portrait, _90
      // landscape, _180 reverse portrait, _270 reverse landscape; any other value portrait.
      switch (controller.orientation) {
        case Surface.ROTATION_0:
          videoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          break;
        case Surface.ROTATION_90:
          videoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          break;
        case Surface.ROTATION_180:
          videoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
          break;
        case Surface.ROTATION_270:
          videoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
          break;
        default:
          videoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          break;
      }
      // The window is made fullscreen only after the orientation request succeeds; any exception
      // in this block finishes the video activity.
      activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } catch (Exception e) {
      Logger.errorWithCaller("Failed to set activity orientation");
      Activity videoActivity = holder.controller.videoActivity;
      if (videoActivity != null) {
        videoActivity.finish();
      }
    }
    // This still runs after the catch above, even when finish has already been requested.
    holder.controller.onActivityAttached();
    AdController adController = holder.controller;
    // expressHolder must be a RewardContainerHolder here; the cast is unchecked.
    adController.registerAdView(((RewardContainerHolder) adController.expressHolder).getAdView());
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // getAndIncrement returns the old value, so 0 marks the first started activity. For example,
    // the count goes from 0 to 1 and onAppForegrounded fires once.
    int count = monitor.foregroundCount.getAndIncrement();
    ActivityLifecycleMonitor.log(monitor, "onActivityStarted " + activity + "; " + count);
    if (count == 0) {
      AppStateListener appStateListener = monitor.appStateListener;
      if (appStateListener != null) {
        appStateListener.onAppForegrounded();
      }
    }
    ActivityLifecycleMonitor.addLifecycleEvent(monitor,
        new LifecycleEvent("onStarted", SystemClock.elapsedRealtime()));
    // 记录已启动的 Activity
    monitor.activities.add(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // Held weakly so that a destroyed activity can be collected.
    monitor.resumedActivity = new WeakReference<>(activity);
    ActivityLifecycleMonitor.log(monitor, "onActivityResumed " + activity + "; "
        + monitor.foregroundCount.get());

    synchronized (monitor.lock) {
      // If the last event is onPaused, only the pause length is logged; for example, a pause at
      // 10000 ms and a resume at 10300 ms logs 300. Any other last event leads to
      // handleNormalResume.
      if (!monitor.lifecycleEvents.isEmpty()) {
        LifecycleEvent last = monitor.lifecycleEvents.get(monitor.lifecycleEvents.size() - 1);
        if (last == null) {
          return;
        }
        if ("onPaused".equals(last.name)) {
          long background = SystemClock.elapsedRealtime() - last.time;
          ActivityLifecycleMonitor.log(monitor,
              "handleResumeFromPause backgroundTime -->" + background);
        } else {
          handleNormalResume(activity);
        }
      } else {
        // With no history, the resume itself is treated as the foreground transition: the count is
        // raised, the listener is told and an onResumed event is recorded.
        monitor.foregroundCount.incrementAndGet();
        AppStateListener appStateListener = monitor.appStateListener;
        if (appStateListener != null) {
          appStateListener.onAppForegrounded();
        }
        // addLifecycleEvent locks monitor.lock again, which is allowed because Java monitors are
        // reentrant.
        ActivityLifecycleMonitor.addLifecycleEvent(monitor,
            new LifecycleEvent("onResumed", SystemClock.elapsedRealtime()));
      }
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    // The reference is cleared only when it points to this activity, so pausing an older activity
    // does not drop a newer resumed one.
    if (monitor.resumedActivity != null && monitor.resumedActivity.get() == activity) {
      monitor.resumedActivity = null;
    }
    ActivityLifecycleMonitor.log(monitor, "onActivityPaused " + activity);
    ActivityLifecycleMonitor.addLifecycleEvent(monitor,
        new LifecycleEvent("onPaused", SystemClock.elapsedRealtime()));
  }

  @Override
  public void onActivityStopped(Activity activity) {
    monitor.activities.remove(activity);
    // Without any history the callback returns before decrementing, so the count is left
    // unchanged.
    if (monitor.lifecycleEvents.isEmpty()) {
      return;
    }
    int remaining = monitor.foregroundCount.decrementAndGet();
    ActivityLifecycleMonitor.log(monitor, "onActivityStopped " + activity + "; " + remaining);
    // Using <= 0 also catches a count that has gone negative. The reset to 0 happens only when
    // appStateListener exists.
    if (remaining <= 0) {
      AppStateListener appStateListener = monitor.appStateListener;
      if (appStateListener != null) {
        appStateListener.onAppBackgrounded();
        monitor.foregroundCount.set(0);
      }
    }
    // Screen state is read once, outside the lock, and used both for the session decision and for
    // the recorded onStopped event.
    boolean isScreenOn = ScreenUtils.isScreenOn(activity);

    synchronized (monitor.lock) {
      ActivityLifecycleMonitor.log(monitor,
          "lifecycleEvents no event?  " + monitor.lifecycleEvents.isEmpty());
      if (!monitor.lifecycleEvents.isEmpty()) {
        LifecycleEvent last = monitor.lifecycleEvents.get(monitor.lifecycleEvents.size() - 1);
        if (last != null) {
          // This is the time since the last recorded event. After onPaused it is the pause-to-stop
          // gap; after onResumed it is passed straight to onSessionEnded.
          long resumedTime = SystemClock.elapsedRealtime() - last.time;
          if ("onPaused".equals(last.name)) {
            handleStoppedFromPause(activity, resumedTime, isScreenOn);
          } else if ("onResumed".equals(last.name)) {
            SessionListener sessionListener = monitor.sessionListener;
            if (sessionListener != null) {
              sessionListener.onSessionEnded(activity, resumedTime);
            }
          }
        }
      }
    }

    if (monitor.foregroundCount.get() == 0) {
      // Once no activity is started, the old history is cleared before onStopped is added, so the
      // list then holds just that event for the next resume to measure from.
      monitor.lifecycleEvents.clear();
    }
    ActivityLifecycleMonitor.addLifecycleEvent(monitor,
        new LifecycleEvent("onStopped", SystemClock.elapsedRealtime(), isScreenOn));
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // no-op
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    if (monitor.resumedActivity != null && monitor.resumedActivity.get() == activity) {
      monitor.resumedActivity = null;
    }
    // 取消该 Activity 关联的图片加载任务
    ImageLoader imageLoader = ImageLoader.getInstance();
    // The entry is removed under the loader's map lock. Live tasks are only flagged cancelled, and
    // tasks already collected through their weak references are skipped.
    synchronized (imageLoader.activityRequests) {
      List tasks = (List) imageLoader.activityRequests.remove(activity);
      if (tasks != null) {
        for (WeakReference reference : (List<WeakReference>) tasks) {
          ImageLoadTask task = (ImageLoadTask) reference.get();
          if (task != null) {
            task.cancelled = true;
          }
        }
      }
    }
    RewardSession session = monitor.rewardSession;
    if (session != null) {
      RewardContainerHolder holder = session.holder;
      try {
        Logger.debugWithCaller("handleActivityDestroyed " + activity);
        // Teardown happens only when the destroyed activity is this session's video activity.
        // getInstance can throw if no instance is set, and the Throwable catch below absorbs that.
        if (activity == holder.controller.videoActivity) {
          ActivityLifecycleMonitor.getInstance().rewardSession = null;
          holder.controller.release();
          holder.controller.reset();
          holder.controller.videoActivity = null;
        }
      } catch (Throwable e) {
        Logger.errorWithCaller("Error handling activity destroyed");
      }
    }
  }

  public void handleNormalResume(Activity activity) {
    long now = SystemClock.elapsedRealtime();
    long stoppedTime;
    synchronized (monitor.lock) {
      // The default equals about now, so the duration is roughly 0 when the history has no
      // onStopped event.
      stoppedTime = SystemClock.elapsedRealtime();
      // 取最近一次 onStopped 事件的时间
      for (int i = monitor.lifecycleEvents.size() - 1; i >= 0; i--) {
        LifecycleEvent event = monitor.lifecycleEvents.get(i);
        if (event != null && "onStopped".equals(event.name)) {
          stoppedTime = event.time;
          break;
        }
      }
    }
    long duration = now - stoppedTime;
    ActivityLifecycleMonitor.log(monitor, "handleNormalResume sessionTime -->" + duration);
    SessionListener sessionListener = monitor.sessionListener;
    if (sessionListener != null) {
      sessionListener.onSessionTimeCalculated(activity, duration);
    }
  }

  public void handleStoppedFromPause(Activity activity, long resumedTimeSlice,
                                      boolean isScreenOn) {
    ActivityLifecycleMonitor.log(monitor, "handleStoppedFromPause duration "
        + resumedTimeSlice + " ; isScreenOn " + isScreenOn);
    // The session ends only after at least 1000 ms and with the screen on. For example, 1200 ms
    // ends it, while 600 ms, or any time with the screen off, does nothing.
    if (resumedTimeSlice >= 1000L && isScreenOn) { // 1秒
      SessionListener sessionListener = monitor.sessionListener;
      if (sessionListener != null) {
        sessionListener.onSessionEnded(activity, resumedTimeSlice);
      }
    }
  }
}
