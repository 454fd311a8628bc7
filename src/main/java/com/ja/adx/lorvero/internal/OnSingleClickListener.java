package com.ja.adx.lorvero.internal;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores clicks within MIN_INTERVAL_MS of the last one it took. */
public abstract class OnSingleClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL_MS = 500;
    private long last = -MIN_INTERVAL_MS;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - last < MIN_INTERVAL_MS) return;
        last = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
