// Stand-in for TapTap's banner ad (com.tapsdk.tapad): its view reports it shown when it is put on
// screen, and validly shown once the SDK's ExposureTracker finds at least half of it visible; a
// click on it is a click.
package com.tapsdk.tapad;

import android.content.Context;
import android.view.View;
import com.tapsdk.tapad.internal.tracker.ExposureTrackerObject;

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
                if (listener == null) return;
                listener.onAdShow();
                ExposureTrackerObject rules = new ExposureTrackerObject(request.spaceId, null);
                rules.adAreaCheck = true;
                rules.adAreaThreshold = 50;
                new ExposureTracker(view, listener::onAdValidShow).setTracker(rules);
            }

            @Override public void onViewDetachedFromWindow(View view) {}
        });
        return v;
    }
}
