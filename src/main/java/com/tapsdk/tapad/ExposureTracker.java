/*
 * Decides when a view counts as validly exposed. It listens for layout, scroll and attach changes
 * on the view; on a large enough move it sends a start event and queues a delayed check on a
 * one-thread executor. Each check measures the on-screen rectangle under the tracker's lock, and
 * evaluateExposure then tests the enabled criteria in a fixed order. A failure stores
 * pendingFailure and queues another check; a pass sends the exposure, sets exposureDone and posts
 * the callback task and release to the main thread. No listeners or executor exist until an
 * enabled tracker object has been set on an attached view.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.tapsdk.tapad.internal.tracker.ExposureTrackerObject;
import com.tapsdk.tapad.log.TapADLogger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 视图曝光验证器
 * <p>
 * 负责执行异步曝光检查，支持以下验证类型：
 * 1. 屏幕占比检查
 * 2. 广告占比检查
 * 3. 像素宽度检查
 * 4. 图片显示时长检查
 * 5. 视频播放时长检查
 * 6. 广告显示时长检查
 */
public final class ExposureTracker implements
        ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener,
        View.OnAttachStateChangeListener {


    /**
     * 弱引用视图
     */
    public final WeakReference<View> viewRef;

    /**
     * 曝光回调
     */
    public final ExposureCallback callback;

    /**
     * 监听器是否已添加
     */
    public boolean layoutListenerAttached = false;
    /**
     * This flag and layoutListenerAttached are set by attachListeners and cleared by release once
     * removal succeeds, so repeated attachListeners calls do not register twice.
     */
    public boolean scrollListenerAttached = false;
    /**
     * Mirrors the view's window attachment; attachListeners, scheduleCheck and checkVisibleRect
     * all do nothing while it is false.
     */
    public boolean attached = false;

    /**
     * 曝光状态标志
     */
    public boolean exposed = false;
    /**
     * exposed turns true on the first qualifying move and gates scheduleCheck; exposureDone turns
     * true once evaluateExposure passes, after which position events and checks stop.
     */
    public boolean exposureDone = false;

    /**
     * 曝光标签
     */
    public ExposureTrackerObject trackerObject;

    /**
     * Created in attachListeners and shut down in release; it stays null until attachListeners
     * runs with an enabled tracker on an attached view.
     */
    public ThreadPoolExecutor executor;
    /**
     * The executor's queue has capacity 3 and uses DiscardPolicy, but scheduleCheck only submits
     * while the queue is empty, so at most one check waits behind the running one.
     */
    public ArrayBlockingQueue<Runnable> taskQueue = new ArrayBlockingQueue<>(3);

    /**
     * 曝光标准数据暂存
     */
    public int visibleArea = 0;
    /**
     * Written by checkVisibleRect and read by evaluateExposure within the same locked call.
     */
    public int visibleWidth = 0;

    /**
     * 曝光标准不达标的情况
     */
    public Pair<ExposureReason, Object> pendingFailure;

    /**
     * The main-thread handler runs the callback task and release after a check passes on the
     * executor thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 位置变化判断
     */
    public float lastX = -5000, lastY = -5000;

    /**
     * 构造函数
     *
     * @param view     需要监控曝光的视图
     * @param callback 曝光回调
     */
    public ExposureTracker(View view, ExposureCallback callback) {
        // 初始化弱引用
        this.viewRef = new WeakReference<>(view);
            this.callback = callback;

        // With a null view no listener is registered and the tracker stays inert.
        if (view == null) return;

        // 初始化监听器
        try {
            // 设置依赖项监听器
            view.addOnAttachStateChangeListener(this);
            // Seeded here because the attach listener does not fire for a view that is already in
            // a window.
            attached = view.isAttachedToWindow();

            // This does nothing until setTracker supplies an enabled tracker; setTracker then
            // calls it again.
            attachListeners();
        } catch (Exception e) {
            TapADLogger.e("Failed to initialize exposure handler", e);
        }
    }

    public final void scheduleImageCheck() {
        //1. 未启用曝光标准、无图片显示检查的情况，直接返回
        if (trackerObject == null || !trackerObject.enabled || !trackerObject.shouldCheckImage()) {
            return;
        }

        //2. 若图片阈值为零，先按检查间隔校验
        if (trackerObject.imageThreshold == 0) {
            // With a zero image threshold, a check at the regular interval is queued first. The
            // zero-delay check after it is submitted only if the queue is still empty.
            scheduleCheck(trackerObject.checkDelayMillis);
        }

        //3. 异步校验
        scheduleCheck(trackerObject.imageThreshold);
    }

    public final void scheduleVideoCheck() {
        //1. 未启用曝光标准、无视频播放检查的情况，直接返回
        if (trackerObject == null || !trackerObject.enabled || !trackerObject.shouldCheckVideo()) {
            return;
        }

        //2. 若视频阈值为零，先按检查间隔校验
        if (trackerObject.videoThreshold == 0) {
            // Same zero-threshold handling as the image check, using the video threshold.
            scheduleCheck(trackerObject.checkDelayMillis);
        }

        //3. 异步校验
        scheduleCheck(trackerObject.videoThreshold);
    }

    /**
     * 设置或更新曝光验证器
     *
     * @param tracker 曝光标签
     */
    public final void setTracker(ExposureTrackerObject tracker) {
        this.trackerObject = tracker;
        // Setting null leaves existing listeners and the executor in place; only release removes
        // them.
        if (tracker == null) return;
        attachListeners();
    }

    /**
     * 绑定布局&滚动监听（避免重复挂载）
     */
    public final synchronized void attachListeners() {
        // The constructor, setTracker and onViewAttachedToWindow all call this, so whichever call
        // finally satisfies all three conditions does the registration.
        if (this.trackerObject == null || !this.trackerObject.enabled || !this.attached)
            return;

        View view = this.viewRef.get();
        if (view == null) return;

        // 设置全局布局变化监听器
        ViewTreeObserver observer = view.getViewTreeObserver();
        // A dead observer cannot take listeners; the flags stay unchanged, so a later call can
        // retry.
        if (observer == null || !observer.isAlive()) return;

        if (!this.layoutListenerAttached) {
            observer.addOnGlobalLayoutListener(this);
            this.layoutListenerAttached = true;
        }

        if (!this.scrollListenerAttached) {
            observer.addOnScrollChangedListener(this);
            this.scrollListenerAttached = true;
        }

        // The executor is recreated after release's shutdownNow, with a fresh queue so that
        // scheduleCheck's emptiness test refers to the live executor.
        if (this.executor == null || this.executor.isShutdown()) {
            this.taskQueue = new ArrayBlockingQueue<>(3);
            this.executor = new ThreadPoolExecutor(
                    1, 1,
                    1000L, TimeUnit.MILLISECONDS,
                    this.taskQueue,
                    new ThreadPoolExecutor.DiscardPolicy());
        }
    }

    /**
     * 当视图位置变化时调用
     */
    public final void onPositionChanged() {
        // Once exposure is confirmed, layout and scroll events are ignored.
        if (this.exposureDone) return;

        boolean shouldCheck = false;
        View view = this.viewRef.get();
        if (view != null) {
            float currentX = view.getX();
            float currentY = view.getY();

            // 计算位置差异
            float deltaX = Math.abs(currentX - this.lastX);
            float deltaY = Math.abs(currentY - this.lastY);

            // 位置变化足够大时更新上次位置
            if (deltaX < 100 && deltaY < 100) {
                shouldCheck = false;
            } else {
                // Only a move of at least 100 px on either axis updates the baseline and triggers
                // a check. The -5000 start makes the first event for an on-screen view qualify,
                // for example from (-5000,-5000) to (0,0). getX/getY are relative to the parent,
                // so scrolling that leaves them unchanged does not qualify.
                this.lastX = currentX;
                this.lastY = currentY;
                shouldCheck = true;
            }
        }

        if (!shouldCheck) {
            return;
        }

        // 首次位置变化时上报开始事件
        if (!this.exposed) {
            // The start event and onStarted happen once, on the first qualifying move, before any
            // check is queued.
            this.exposed = true;

            trackerObject.track(trackerObject.startType, null, ExposureTrackerObject.buildViewInfo(viewRef.get()));

            trackerObject.onStarted();
        }

        if (this.exposed && !this.exposureDone) {
            // Each later qualifying move queues a check after checkDelayMillis, subject to
            // scheduleCheck's rule of one waiting task.
            scheduleCheck(this.trackerObject.checkDelayMillis);
        }
    }


    /**
     * 当视图树布局变化时调用
     */
    @Override
    public final void onGlobalLayout() {
        onPositionChanged();
    }

    /**
     * 当视图滚动变化时调用
     */
    @Override
    public final void onScrollChanged() {
        onPositionChanged();
    }

    /**
     * 当视图附加到窗口时调用
     *
     * @param v 视图
     */
    @Override
    public final void onViewAttachedToWindow(View v) {
        this.attached = true;
        attachListeners();
    }

    /**
     * 当视图从窗口分离时调用
     *
     * @param v 视图
     */
    @Override
    public final void onViewDetachedFromWindow(View v) {
        this.attached = false;
        // release also removes this attach listener, so a later re-attach is not observed by this
        // tracker.
        release();
    }

    /**
     * 释放资源
     */
    public final synchronized void release() {
        // 1. 停止可能继续的异步任务
        if (this.executor != null && !this.executor.isShutdown()) {
            // shutdownNow interrupts a check sleeping in ExposureCheckTask; the resulting
            // InterruptedException is caught and logged there.
            this.executor.shutdownNow();
        }

        // 2. 上报曝光未达标原因
        if (!this.exposureDone && pendingFailure != null) {
            // The report is sent only when exposure never completed and some check failed; the
            // reason sent is the last criterion that failed.
            ExposureTrackerObject tracker = trackerObject;
            ExposureReason reason = pendingFailure.first;
            Object actualValue = pendingFailure.second;
            try {
                ObservabilityManager manager = ObservabilityManager.getInstance();
                String requestId = tracker.requestId;
                String trackId = tracker.trackId;
                long spaceId = tracker.spaceId;
                String reasonName = reason.name();
                Integer requiredValue;
                // The reason's ordinal selects which tracker threshold is sent as required_value;
                // any other ordinal sends 0.
                switch (reason.ordinal()) {
                    case 0:
                        requiredValue = tracker.screenAreaThreshold;
                        break;
                    case 1:
                        requiredValue = tracker.adAreaThreshold;
                        break;
                    case 2:
                        requiredValue = tracker.adWidthThreshold;
                        break;
                    case 3:
                        requiredValue = tracker.imageThreshold;
                        break;
                    case 4:
                        requiredValue = tracker.adDisplayThreshold;
                        break;
                    case 5:
                        requiredValue = tracker.videoThreshold;
                        break;
                    default:
                        requiredValue = 0;
                        break;
                }
                // The event is sent only when the observability manager is enabled, and a failure
                // while sending is logged without stopping the rest of release.
                if (manager.enabled) {
                    try {
                        manager.trackEvent("d947985c",
                                new EventParamsBuilder().put(requestId, "request_id").put(trackId, "track_id")
                                        .put(Long.valueOf(spaceId), "space_id").put(reasonName, "reason")
                                        .put(actualValue, "actual_value").put(requiredValue, "required_value")
                                        .putAll((Map) null).build());
                    } catch (Exception e) {
                        TapADLogger.e("ObservabilityManager: Error tracking standard exposure_invalid", e);
                    }
                }
                reason.name();
                Objects.toString(actualValue);
            } catch (Exception e) {
                TapADLogger.e("ExposureTrackerObject: Error tracking exposure_invalid", e);
            }
        }

        // 3. 释放监听器
        View view = this.viewRef.get();
        // If the view has already been collected, nothing can be unregistered here and the flags
        // keep their values.
        if (view != null) {
            try {
                view.removeOnAttachStateChangeListener(this);
            } catch (Exception e) {
                TapADLogger.e("Failed to remove attach state listener", e);
            }

            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null && observer.isAlive()) {
                // Each flag is cleared only after its listener was removed without an exception.
                if (this.layoutListenerAttached) {
                    try {
                        observer.removeOnGlobalLayoutListener(this);
                        this.layoutListenerAttached = false;
                    } catch (Exception e) {
                        TapADLogger.e("Failed to remove layout listener", e);
                    }
                }

                if (this.scrollListenerAttached) {
                    try {
                        observer.removeOnScrollChangedListener(this);
                        this.scrollListenerAttached = false;
                    } catch (Exception e) {
                        TapADLogger.e("Failed to remove scroll listener", e);
                    }
                }
            }
        }

        // 4. 清理曝光标签
        if (trackerObject != null) {
            // Start timestamps and extras are reset so that a later display is measured from
            // scratch.
            trackerObject.adDisplayStartTime = 0L;
            trackerObject.imageStartTime = 0L;
            trackerObject.videoStartTime = 0L;
            trackerObject.extras.clear();
        }
    }

    /**
     * 安排下一次曝光检查任务
     */
    public final synchronized void scheduleCheck(long delayMillis) {
        //1. 未就绪时判断，不做执行
        if (!this.taskQueue.isEmpty())
            return;
        // The submit is skipped while a task is already waiting, once exposure is done, before the
        // first qualifying move, while detached, or once the view is gone.
        if (this.exposureDone || !this.attached || !this.exposed || this.viewRef.get() == null) {
            return;
        }

        //2. 异步线程池执行
        try {
            // Submissions rejected after shutdown or by a full queue are silently discarded by
            // DiscardPolicy; other exceptions are logged.
            this.executor.execute(new ExposureCheckTask(delayMillis));
        } catch (Exception e) {
            TapADLogger.e("Failed to submit exposure task", e);
        }
    }

    /**
     * Sleeps on the executor thread for the delay, then measures only if exposure has started and
     * is not yet done, since either flag may change during the sleep.
     */
    public final class ExposureCheckTask implements Runnable {
        public final long delayMillis;

        public ExposureCheckTask(long delayMillis) {
            this.delayMillis = delayMillis;
        }

        @Override
        public final void run() {
            try {
                //1. 执行延时等候
                Thread.sleep(this.delayMillis);

                //2. 无曝光或已曝光完，不执行视图交叉验证
                if (!ExposureTracker.this.exposed ||
                        ExposureTracker.this.exposureDone)
                    return;

                //3. 占位视图曝光交叉验证
                Rect globalVisibleRect = new Rect();
                checkVisibleRect(ExposureTracker.this, globalVisibleRect);
            } catch (Exception e) {
                TapADLogger.e("Exposure validation task failed", e);
            }
        }
    }

    /**
     * Runs under the tracker's lock, so it cannot interleave with scheduleCheck, release or
     * attachListeners. If the view is gone, detached, not visible, or outside the area reported by
     * ViewUtils.getVisibleRect when that call succeeds, it returns without queuing another check.
     * Otherwise it stores the clipped size, evaluates, and either retries or hands off to the main
     * thread.
     */
    public static void checkVisibleRect(
            ExposureTracker exposureHandler,
            Rect globalVisibleRect
    ) {
        synchronized (exposureHandler) {
            View view = exposureHandler.viewRef.get();
            if (view == null || !exposureHandler.attached) return;
            if (!view.getGlobalVisibleRect(globalVisibleRect)) return;

            Rect screenRect = new Rect();
            if (ViewUtils.getVisibleRect(view.getContext(), screenRect) &&
                    !globalVisibleRect.intersect(screenRect)) {
                return;
            }

            // For example, a clipped rect (100,200)-(400,400) is 300x200, giving area 60000 and
            // width 300.
            exposureHandler.visibleArea = globalVisibleRect.width() * globalVisibleRect.height();
            exposureHandler.visibleWidth = globalVisibleRect.width();

            //4. 逐项验证曝光标准
            if (!exposureHandler.evaluateExposure()) {
                // A failed criterion retries after the regular interval. A display-time failure
                // may already have queued a check, in which case this call is skipped.
                exposureHandler.scheduleCheck(exposureHandler.trackerObject.checkDelayMillis);
            } else {
                //5. 曝光确认后的行动
                if (exposureHandler.callback != null) {
                    // The callback task is posted only when a callback exists. The release below
                    // is posted to the same main-thread handler afterwards, so it runs after that
                    // task.
                    exposureHandler.handler.post(new LayoutCheckTask(exposureHandler));
                }
                //6. 释放资源
                exposureHandler.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // By now exposureDone is true, so release sends no failure report.
                        exposureHandler.release();
                    }
                });
            }
        }
    }
    
    /**
     * 有效曝光最终判定，验证各项标准
     *
     * @return 是否通过全部标准验证
     */
    public final synchronized boolean evaluateExposure() {
        // Criteria are tested in a fixed order, and the first failure ends the pass: it adds its
        // measured value to the tracker's extras, stores pendingFailure and returns false, because
        // the assignment is never null. Passing all criteria sends the exposure event and sets
        // exposureDone.
        View view = this.viewRef.get();
        if (view == null) return false;

        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> extras = new HashMap<>();

        // 1. 检查屏幕面积占比
        {
            if (trackerObject.screenAreaCheck) {
                Context context = view.getContext();
                int screenArea = 0;
                try {
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    screenArea = dm.widthPixels * dm.heightPixels;
                } catch (Exception e) {
                    // ignore exception
                }

                // This is the integer percent of the screen covered; if the screen size cannot be
                // read, the area is 0 and the result counts as 100. For example, 60000 visible px
                // on 1080x1920 (2073600) gives 2, which fails a threshold of 50.
                int screenAreaPercentage = screenArea != 0 ? (this.visibleArea * 100 / screenArea) : 100;
                if (screenAreaPercentage < trackerObject.screenAreaThreshold) {
                    extras.put("screen_area_percent", String.valueOf(screenAreaPercentage));
                    trackerObject.addExtras(extras);
                    return (pendingFailure = new Pair<>(ExposureReason.SCREEN_AREA_PERCENT, screenAreaPercentage)) == null;
                }
            }
        }

        // 2. 检查广告面积占比
        {
            if (trackerObject.adAreaCheck) {
                int viewArea = view.getWidth() * view.getHeight();
                // This is the percent of the view's own size that is visible, and a zero-size view
                // counts as 100. For example, 60000 of a 600x400 view (240000) gives 25.
                int viewAreaPercentage = viewArea != 0 ? (this.visibleArea * 100 / viewArea) : 100;
                if (viewAreaPercentage < trackerObject.adAreaThreshold) {
                    extras.put("ad_area_percent", String.valueOf(viewAreaPercentage));
                    trackerObject.addExtras(extras);
                    return (pendingFailure = new Pair<>(ExposureReason.AD_AREA_PERCENT, viewAreaPercentage)) == null;
                }
            }
        }


        // 3. 检查像素宽度
        {
            if (trackerObject.adWidthCheck) {
                // Compares the clipped visible width in px, for example 300, against the width
                // threshold.
                if (this.visibleWidth < trackerObject.adWidthThreshold) {
                    extras.put("ad_width_pixel", String.valueOf(this.visibleWidth));
                    trackerObject.addExtras(extras);
                    return (pendingFailure = new Pair<>(ExposureReason.AD_WIDTH_PIXEL, this.visibleWidth)) == null;
                }
            }
        }

        // 4. 检查图片显示时长
        {
            if (trackerObject.imageCheck) {
                long displayTime = currentTimeMillis - trackerObject.imageStartTime;
                // A start time of 0 means the image was not marked as shown; that case always
                // fails and is reported as -1.
                if (trackerObject.imageStartTime == 0 ||
                        displayTime < trackerObject.imageThreshold) {
                    extras.put("image_display_milliseconds",
                            String.valueOf(trackerObject.imageStartTime != 0 ?
                                    displayTime : -1
                            )
                    );
                    trackerObject.addExtras(extras);
                    return (pendingFailure = new Pair<>(ExposureReason.IMAGE_DISPLAY_MILLISECONDS,
                            trackerObject.imageStartTime != 0 ? displayTime : -1L)) == null;
                }
            }
        }

        // 5. 检查视频播放时长
        {
            if (trackerObject.videoCheck) {
                long playTime = currentTimeMillis - trackerObject.videoStartTime;
                // Same rule for video: an unset start time fails and is reported as -1.
                if (trackerObject.videoStartTime == 0 ||
                        playTime < trackerObject.videoThreshold) {
                    extras.put("video_play_milliseconds", String.valueOf(
                                    trackerObject.videoStartTime != 0 ?
                                            playTime : -1
                            )
                    );
                    trackerObject.addExtras(extras);
                    return (pendingFailure = new Pair<>(ExposureReason.VIDEO_PLAY_MILLISECONDS,
                            trackerObject.videoStartTime != 0 ? playTime : -1L)) == null;
                }
            }
        }

        // 6. 检查广告显示时长
        {
            if (trackerObject.adDisplayCheck) {
                long displayTime = currentTimeMillis - trackerObject.adDisplayStartTime;
                if (displayTime < trackerObject.adDisplayThreshold) {
                    // A display that is too short also queues a check after the full display
                    // threshold before returning false.
                    scheduleCheck(trackerObject.adDisplayThreshold);
                    extras.put("ad_display_milliseconds", String.valueOf(displayTime));
                    trackerObject.addExtras(extras);
                    return (pendingFailure = new Pair<>(ExposureReason.AD_DISPLAY_MILLISECONDS, displayTime)) == null;
                }
            }
        }

        // 7. 曝光事件上报
        if (!exposureDone) {
            // exposureSent is set before the expose event is tracked, and the event carries the
            // view info from the moment of passing.
            View currentView = this.viewRef.get();
            this.trackerObject.exposureSent = true;
            trackerObject.track(trackerObject.exposeType, null, ExposureTrackerObject.buildViewInfo(currentView));
        }

        // 8. 记录曝光完成标志
        this.exposureDone = true;
        return true;
    }

    /**
     * 曝光回调接口
     */
    public interface ExposureCallback {
        /**
         * 视图曝光回调
         */
        void onExposed();
    }
}
