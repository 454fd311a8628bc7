/*
 * Stand-in for the iQIYI ad SDK's interstitial: a show puts a plain view over the activity and
 * fires show; a click on it fires click, then closes it (close).
 */
package com.mcto.sspsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class IQyInterstitialAd {
    private final QyAdSlot slot;
    private IAdInteractionListener listener;

    IQyInterstitialAd(QyAdSlot slot) {
        this.slot = slot;
    }

    public void setInterstitialAdInteractionListener(IAdInteractionListener listener) { this.listener = listener; }

    public void showInterstitialAd(Activity activity) {
        activity.runOnUiThread(() -> {
            View[] shown = new View[1];
            shown[0] = StandInView.create(activity, "爱奇艺插屏 " + slot.codeId, () -> {
                if (listener != null) listener.onAdClick();
                ((ViewGroup) shown[0].getParent()).removeView(shown[0]);
                if (listener != null) listener.onAdClose();
            });
            activity.addContentView(shown[0], new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onAdShow();
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface IAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();
    }
}
