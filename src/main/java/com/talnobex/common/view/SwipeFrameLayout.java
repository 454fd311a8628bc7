/*
 * A FrameLayout that passes each event offered to onInterceptTouchEvent to an optional
 * SwipeCallback, then intercepts exactly as FrameLayout would, so children still receive their
 * touches.
 */
package com.talnobex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeFrameLayout extends FrameLayout {

    public SwipeCallback swipeCallback;

   public SwipeFrameLayout(Context context) {
        super(context);
    }

    public SwipeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeCallback != null){
            swipeCallback.swipe(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface SwipeCallback {
        void swipe(MotionEvent ev);
    }

    public void setSwipeCallback(SwipeCallback swipeCallback) {
        this.swipeCallback = swipeCallback;
    }
}
