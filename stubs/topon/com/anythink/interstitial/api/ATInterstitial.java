/*
 * Stand-in for the TopOn (AnyThink) SDK: an interstitial placement. load asks the host (PlacementHost) for its ad; show shows TopOn's own ad (shown, closed) or the custom adapter that serves it, passing its events on.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.PlacementHost;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;

public class ATInterstitial {
    private final PlacementHost host;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        host = new PlacementHost(context, placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        host.load(new PlacementHost.Result() {
            @Override public void loaded(ATAdInfo info) { if (listener != null) listener.onInterstitialAdLoaded(); }
            @Override public void failed(AdError error) { if (listener != null) listener.onInterstitialAdLoadFail(error); }
        });
    }

    public boolean isAdReady() {
        return host.isReady();
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(host.isReady(), host.adInfo);
    }

    public void show(Activity activity) {
        ATAdInfo info = host.adInfo;
        ATInterstitialListener l = listener;
        if (!host.isReady() || l == null) return;
        if (host.adapter instanceof CustomInterstitialAdapter) {
            ((CustomInterstitialAdapter) host.adapter).internalShow(activity, new CustomInterstitialEventListener() {
                @Override public void onInterstitialAdShow() { l.onInterstitialAdShow(info); }
                @Override public void onInterstitialAdClicked() { l.onInterstitialAdClicked(info); }
                @Override public void onInterstitialAdClose() { l.onInterstitialAdClose(info); }
            });
            return;
        }
        host.adInfo = null;
        host.post(() -> {
            l.onInterstitialAdShow(info);
            l.onInterstitialAdClose(info);
        });
    }
}
