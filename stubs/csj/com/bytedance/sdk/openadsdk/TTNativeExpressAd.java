/*
 * Stand-in for the CSJ ad SDK's express ad (banner, feed): render answers on the main thread with a
 * plain view; once attached to a window it fires shown; a click on it is a click.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        view = StandInView.of(context, "模板广告 " + slot.getCodeId(),
                v -> { if (listener != null) listener.onAdClicked(v, 2); },
                () -> { if (listener != null) listener.onAdShow(getExpressAdView(), 2); });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { dislikeCallback = callback; }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onRenderSuccess(view, -1, -2); });
    }

    public View getExpressAdView() { return view; }

    public void destroy() {}

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
