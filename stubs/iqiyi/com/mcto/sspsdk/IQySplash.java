/*
 * Stand-in for the iQIYI ad SDK's splash: its view fires show once it is on screen, then the
 * countdown's end; a click fires click.
 */
package com.mcto.sspsdk;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class IQySplash {
    private final View view;
    private IAdInteractionListener listener;

    IQySplash(Context context, QyAdSlot slot) {
        view = StandInView.create(context, "爱奇艺开屏 " + slot.codeId, () -> {
            if (listener != null) listener.onAdClick();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener == null) return;
                listener.onAdShow();
                listener.onAdTimeOver();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setSplashInteractionListener(IAdInteractionListener listener) { this.listener = listener; }

    public View getSplashView() { return view; }

    public Map<String, Object> getAdExtra() { return IQYNative.adExtra(); }

    public interface IAdInteractionListener {
        void onAdTimeOver();

        void onAdShow();

        void onAdClick();

        void onAdSkip();
    }
}
