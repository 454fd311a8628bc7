/*
 * Passes TapTap interstitial events for one load to the adapter's interstitial listener, logging
 * each with the adapter's tag and the load ad. Click, close and show are forwarded after a null
 * check on the listener. Errors and valid-show events are only logged.
 */
package unnamed;

import com.tapsdk.tapad.TapInterstitialAd;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapInterstitialAdListener implements TapInterstitialAd.InterstitialAdInteractionListener {
    final TapInterstitialAdAdapter adapter;

    final LoadAd loadAd;

    public TapInterstitialAdListener(TapInterstitialAdAdapter tapInterstitialAdAdapter, LoadAd loadAd) {
        this.adapter = tapInterstitialAdAdapter;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        AdLogger.log(TapInterstitialAdAdapter.getTag(adapter) + "___onAdClick", loadAd);
        AdInterstitialListener interstitialListener = adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        // This close is written to the log with the "___onAdTimeOver" suffix, not "___onAdClose",
        // so search for that label.
        AdLogger.log(TapInterstitialAdAdapter.getTag(adapter) + "___onAdTimeOver", loadAd);
        AdInterstitialListener interstitialListener = adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override
    public final void onAdError() {
        // The error is only logged, so the interstitial listener hears of no failure from this
        // callback.
        AdLogger.log(TapInterstitialAdAdapter.getTag(adapter) + "___onAdError", loadAd);
    }

    @Override
    public final void onAdShow() {
        AdLogger.log(TapInterstitialAdAdapter.getTag(adapter) + "___onAdShow", loadAd);
        AdInterstitialListener interstitialListener = adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override
    public final void onAdValidShow() {
        // A valid show is logged, but no second onShow is sent.
        AdLogger.log(TapInterstitialAdAdapter.getTag(adapter) + "___onAdValidShow", loadAd);
    }
}
