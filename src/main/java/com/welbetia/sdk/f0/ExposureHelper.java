package com.welbetia.sdk.f0;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Watches a view until at least visibleThreshold of its area is on screen, then reports it once.
 * Tracking runs only while the view has a size (running) and trackEnabled is set.
 */
public class ExposureHelper {
    public static final long CHECK_INTERVAL = 200;

    public final View view;
    public final ExposureListener listener;
    public float visibleThreshold = 0.5f;
    public boolean trackEnabled;
    public boolean running;
    public boolean reported;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = this::check;

    public ExposureHelper(View view, ExposureListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        running = trackEnabled && !reported && width > 0 && height > 0;
    }

    public void startTrack() {
        handler.removeCallbacks(check);
        handler.post(check);
    }

    public void stopTrack() {
        handler.removeCallbacks(check);
    }

    private void check() {
        if (!running || reported) return;
        Rect rect = new Rect();
        long area = (long) view.getWidth() * view.getHeight();
        if (view.isShown() && area > 0 && view.getGlobalVisibleRect(rect)
                && (float) rect.width() * rect.height() >= visibleThreshold * area) {
            reported = true;
            running = false;
            listener.onViewVisible(view);
            return;
        }
        handler.postDelayed(check, CHECK_INTERVAL);
    }
}
