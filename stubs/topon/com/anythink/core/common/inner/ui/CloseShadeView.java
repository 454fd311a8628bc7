/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the shade over a splash's close area; it remembers whether it was touched.
 */
package com.anythink.core.common.inner.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class CloseShadeView extends FrameLayout {
    private boolean touch;

    public CloseShadeView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) touch = true;
        return super.dispatchTouchEvent(event);
    }

    public boolean isTouch() {
        return touch;
    }
}
