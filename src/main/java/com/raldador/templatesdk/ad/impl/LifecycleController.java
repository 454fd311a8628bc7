package com.raldador.templatesdk.ad.impl;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.raldador.templatesdk.ad.api.RenderSDK;
import com.raldador.templatesdk.click.ClickTargetCollector;
import com.raldador.templatesdk.re.core.ViewArchive;
import com.seldenix.ssp.ad.listener.ViewShowListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Polls whether the ad view shows, on the main thread every RenderSDK.getShowTimeUpdateTimeInterval()
 * ms: it tells its show listeners when the show status changes and, while shown, the time shown
 * in ms. Subclasses decide what "shown" means.
 */
public abstract class LifecycleController {
    protected final ClickTargetCollector collector;
    protected final View rootView;
    protected final ViewArchive archive;
    private final List<ViewShowListener> showListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showing;
    private boolean running;
    private int showTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            check();
            handler.postDelayed(this, RenderSDK.getShowTimeUpdateTimeInterval());
        }
    };

    protected LifecycleController(ClickTargetCollector collector, View rootView, ViewArchive archive) {
        this.collector = collector;
        this.rootView = rootView;
        this.archive = archive;
    }

    public void addShowListener(View view, ViewShowListener listener) {
        if (listener != null) showListeners.add(listener);
    }

    protected abstract boolean isShowing();

    void check() {
        boolean now = isShowing();
        if (now != showing) {
            showing = now;
            for (ViewShowListener l : new ArrayList<>(showListeners)) l.onViewShowStatusChange(now);
        } else if (now) {
            showTime += RenderSDK.getShowTimeUpdateTimeInterval();
            for (ViewShowListener l : new ArrayList<>(showListeners)) l.onShowTimeDidChange(showTime);
        }
    }

    public void start() {
        if (running) return;
        running = true;
        handler.post(tick);
    }

    public void destroy() {
        running = false;
        handler.removeCallbacks(tick);
        showListeners.clear();
        if (collector != null) collector.release();
    }

    /** The share of the view's area that is on screen, 0 to 1. */
    protected float visibleRatio() {
        if (rootView == null || !rootView.isShown() || rootView.getWidth() <= 0 || rootView.getHeight() <= 0) return 0f;
        android.graphics.Rect r = new android.graphics.Rect();
        if (!rootView.getGlobalVisibleRect(r)) return 0f;
        return Math.min(1f, (float) r.width() * r.height() / ((float) rootView.getWidth() * rootView.getHeight()));
    }
}
