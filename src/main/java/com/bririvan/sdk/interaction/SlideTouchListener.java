package com.bririvan.sdk.interaction;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bririvan.sdk.util.AdLogger;

/**
 * Reports a swipe on a view ("划一划"): a press, then a release farther than the touch slop from
 * it, hands both events to the listener.
 */
public class SlideTouchListener implements View.OnTouchListener {

    public interface OnSlideListener {
        void onSlide(MotionEvent down, MotionEvent up);
    }

    private final int touchSlop;
    private final String tag;
    private final OnSlideListener listener;
    private MotionEvent down;

    public SlideTouchListener(Context context, String tag, OnSlideListener listener) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (down != null) {
                    down.recycle();
                }
                down = MotionEvent.obtain(event);
                return true;
            case MotionEvent.ACTION_UP:
                if (down != null) {
                    float dx = event.getRawX() - down.getRawX();
                    float dy = event.getRawY() - down.getRawY();
                    if (Math.hypot(dx, dy) > touchSlop && listener != null) {
                        AdLogger.debug(tag + "划一划: " + (int) dx + "," + (int) dy);
                        listener.onSlide(down, event);
                    }
                    down.recycle();
                    down = null;
                }
                return true;
            default:
                return true;
        }
    }
}
