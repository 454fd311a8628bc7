/*
 * Stand-in for the CSJ ad SDK's express ad (banner or feed): render makes a plain view and reports
 * it rendered at its size; attached to a window it is shown; a click on it is a click. The dislike
 * callback is kept; nothing in the stand-in offers dislike. A destroyed ad reports no more events.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final TextView view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, String label) {
        view = new TextView(context);
        view.setText("CSJ express " + label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x16, 0x6f, 0xf0));
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(view, 2); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdShow(view, 2); }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    public void render() {
        if (listener != null) listener.onRenderSuccess(view, 0, 0);
    }

    public View getExpressAdView() { return view; }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {}

    public void destroy() { listener = null; }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    // members the CJ library calls
    public java.util.Map<String,Object> getMediaExtraInfo() { return null; }
    public void setCanInterruptVideoPlay(boolean canInterrupt) {  }
    public void setVideoAdListener(com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressVideoAdListener listener) {  }

    /** The express listener with the dismiss event (the draw ads use it). */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        default void onAdDismiss() {  }
    }

    public interface ExpressVideoAdListener {
        default void onClickRetry() {  }
        default void onProgressUpdate(long current, long duration) {  }
        default void onVideoAdComplete() {  }
        default void onVideoAdContinuePlay() {  }
        default void onVideoAdPaused() {  }
        default void onVideoAdStartPlay() {  }
        default void onVideoError(int errorCode, int extraCode) {  }
        default void onVideoLoad() {  }
    }
}
