/*
 * Stand-in for the iQIYI ad SDK's express (template) feed ad: a plain view that fires show once it
 * is on screen and click when clicked.
 */
package com.mcto.sspsdk;

import android.content.Context;
import android.view.View;

public class IQyExpressAd {
    private final View view;
    private IAdInteractionListener listener;

    IQyExpressAd(Context context, QyAdSlot slot) {
        view = StandInView.create(context, "爱奇艺信息流 " + slot.codeId, () -> {
            if (listener != null) listener.onAdClick();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setAdInteractionListener(IAdInteractionListener listener) { this.listener = listener; }

    public View getAdView() { return view; }

    public void destroy() {
        listener = null;
    }

    public interface IAdInteractionListener {
        void onAdShow();

        void onAdClick();
    }
}
