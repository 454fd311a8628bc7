// Stand-in for TapTap's banner ad (com.tapsdk.tapad): its view reports it shown and validly shown
// when it is put on screen, and a click on it is a click.
package com.tapsdk.tapad;

import android.content.Context;
import android.view.View;

public class TapBannerAd extends TapAd {
    public interface BannerInteractionListener {
        void onAdShow();

        void onAdValidShow();

        void onAdClick();

        void onAdClose();
    }

    private BannerInteractionListener listener;

    TapBannerAd(Context context, AdRequest request) { super(context, request); }

    public void setBannerInteractionListener(BannerInteractionListener listener) { this.listener = listener; }

    public View getBannerView() {
        if (view != null) return view;
        View v = makeView(context, "TapTap banner", () -> { if (listener != null) listener.onAdClick(); });
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View view) {
                if (listener != null) { listener.onAdShow(); listener.onAdValidShow(); }
            }

            @Override public void onViewDetachedFromWindow(View view) {}
        });
        return v;
    }
}
