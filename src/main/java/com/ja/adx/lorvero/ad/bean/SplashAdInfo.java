package com.ja.adx.lorvero.ad.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ja.adx.lorvero.ad.listener.SplashAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdInfoBase;
import com.ja.adx.lorvero.biz.widget.InteractionArcView;

/**
 * A loaded splash ad: its view counts down SHOW_MS once rendered (a tick a second), then closes;
 * the skip button closes it at once.
 */
public class SplashAdInfo extends LorveRoAdInfoBase<SplashAdInfo, SplashAdListener> {
    public static final long SHOW_MS = 5000;
    private final Context context;
    private long left;
    private boolean closed;

    public SplashAdInfo(Context context, LorveRoAdData data, SplashAdListener listener) {
        super(data, listener);
        this.context = context;
    }

    public View getSplashAdView() {
        if (released) return null;
        if (adView != null) return adView;
        View view = buildView(context, "跳过");
        InteractionArcView prompt = new InteractionArcView();
        prompt.interactStyle = data.interactStyle;
        prompt.interactClickListener = (container, type) -> click(container.getContext());
        prompt.show((ViewGroup) view);
        return view;
    }

    /** Starts the countdown. */
    public void render() {
        left = SHOW_MS;
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closed) return;
                left -= 1000;
                if (listener != null) listener.onAdTick(left);
                if (left <= 0) close();
                else main.postDelayed(this, 1000);
            }
        }, 1000);
    }

    private void close() {
        if (closed) return;
        closed = true;
        main.removeCallbacksAndMessages(null);
        removeView();
        if (listener != null) listener.onAdClose(this);
    }

    @Override
    protected void onCorner() {
        if (closed) return;
        if (listener != null) listener.onAdSkip(this);
        close();
    }
}
