package com.raldador.templatesdk.click;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * Watches the touches on one view and reports a click when a touch is released on it.
 */
public class ClickTarget implements View.OnTouchListener {
    public interface ClickListener {
        void onClick(MotionEvent down, MotionEvent up, String type, Bundle params);
    }

    protected final View view;
    protected final ClickListener listener;
    protected final String id;
    private MotionEvent down;

    public ClickTarget(View view, ClickListener listener, String id) {
        this.view = view;
        this.listener = listener;
        this.id = id;
    }

    public void bind() {
        if (view != null) view.setOnTouchListener(this);
    }

    public void unbind() {
        if (view != null) view.setOnTouchListener(null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down = MotionEvent.obtain(event);
                return true;
            case MotionEvent.ACTION_UP:
                if (down != null && accepts(down, event, v)) {
                    Bundle params = new Bundle();
                    params.putString("touchType", "touch_up");
                    listener.onClick(down, MotionEvent.obtain(event), id, params);
                }
                down = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                down = null;
                return true;
            default:
                return true;
        }
    }

    /** A plain click counts when the release lies inside the view. */
    protected boolean accepts(MotionEvent down, MotionEvent up, View v) {
        return up.getX() >= 0 && up.getY() >= 0 && up.getX() <= v.getWidth() && up.getY() <= v.getHeight();
    }
}
