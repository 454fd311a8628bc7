/*
 * Stand-in for the TopOn (AnyThink) SDK: a splash placement. loadAd asks the host (PlacementHost) for its ad; show puts TopOn's own plain view into the container (shown; a click on it clicks and dismisses; else it runs out and dismisses) or shows the custom adapter that serves it, passing its events on.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.PlacementHost;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

public class ATSplashAd {
    private final PlacementHost host;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        host = new PlacementHost(context, placementId);
        this.listener = listener;
    }

    public void loadAd() {
        host.load(new PlacementHost.Result() {
            @Override public void loaded(ATAdInfo info) { if (listener != null) listener.onAdLoaded(false); }
            @Override public void failed(AdError error) { if (listener != null) listener.onNoAdError(error); }
        });
    }

    public boolean isAdReady() {
        return host.isReady();
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(host.isReady(), host.adInfo);
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = host.adInfo;
        if (!host.isReady() || listener == null || container == null) return;
        if (host.adapter instanceof CustomSplashAdapter) {
            ((CustomSplashAdapter) host.adapter).internalShow(activity, container, new CustomSplashEventListener() {
                @Override public void onSplashAdShow() { listener.onAdShow(info); }
                @Override public void onSplashAdClicked() { listener.onAdClick(info); }
                @Override public void onSplashAdDismiss() { listener.onAdDismiss(info, new ATSplashAdExtraInfo(1)); }
                @Override public void onSplashAdShowFail(AdError error) { android.util.Log.d(PlacementHost.TAG, "splash show fail " + error.getFullErrorInfo()); }
            });
            return;
        }
        host.adInfo = null;
        TextView view = new TextView(container.getContext());
        view.setText("TopOn");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x22, 0x55, 0xAA));
        boolean[] gone = {false};
        Runnable dismiss = () -> {
            if (gone[0]) return;
            gone[0] = true;
            container.removeView(view);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo(view.isPressed() ? 3 : 1));
        };
        view.setOnClickListener(v -> {
            listener.onAdClick(info);
            dismiss.run();
        });
        container.addView(view);
        listener.onAdShow(info);
        container.postDelayed(dismiss, 5000);
    }

    // members the CJ library calls
    public ATSplashAd(android.content.Context context, String placementId, com.anythink.splashad.api.ATSplashAdListener listener, int fetchAdTimeout) { this(context, placementId, listener); }
}
