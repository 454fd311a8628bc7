package com.raldador.templatesdk.click;

import android.view.MotionEvent;
import android.view.View;

/**
 * A click target that counts a swipe: the touch must travel at least endOffset - startOffset
 * pixels (upward when direction is 1, any way otherwise). With allowTap a plain tap counts too.
 */
public class SwipeClickTarget extends ClickTarget {
    private final int distance;
    private final int direction;
    private final boolean allowTap;

    public SwipeClickTarget(View view, ClickListener listener, String id) {
        this(view, listener, id, 0, 0, 0, true);
    }

    public SwipeClickTarget(View view, ClickListener listener, String id, int startOffset, int endOffset, int direction, boolean allowTap) {
        super(view, listener, id);
        this.distance = Math.max(0, endOffset - startOffset);
        this.direction = direction;
        this.allowTap = allowTap;
    }

    @Override
    protected boolean accepts(MotionEvent down, MotionEvent up, View v) {
        float dx = up.getX() - down.getX();
        float dy = up.getY() - down.getY();
        float moved = direction == 1 ? -dy : (float) Math.hypot(dx, dy);
        if (distance > 0 && moved >= distance) return true;
        return allowTap && super.accepts(down, up, v);
    }
}
