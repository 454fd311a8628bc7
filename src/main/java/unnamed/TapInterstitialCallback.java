/*
 * Relays interstitial ad events to the wrapper's action listener, with a log line for each. Show
 * and click are forwarded. A close is reported as a close followed by reward verification. Errors
 * and valid-show events are only logged.
 */
package unnamed;

import com.tapsdk.tapad.TapInterstitialAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapInterstitialCallback implements TapInterstitialAd.InterstitialAdInteractionListener {
    final TapInterstitialAdWrapper loader;
    final LoadAd loadAd;

    public TapInterstitialCallback( TapInterstitialAdWrapper loader,  LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }


    public final void onAdClose() {
        // The close is logged under the label onAdTimeOver, so a log search for onAdClose will not
        // find it.
        AdLog.logAd(TapInterstitialAdWrapper.getSimpleName(loader) + "___onAdTimeOver", loadAd);
        AdActionListener adInteractionCallback = loader.getAdActionListener();
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdClose();
        }
        // The listener is read again, so one cleared or replaced during onAdClose is respected.
        AdActionListener adInteractionCallback1 = loader.getAdActionListener();
        if (adInteractionCallback1 != null) {
            adInteractionCallback1.onRewardVerify();
        }
    }

    @Override
    public final void onAdError() {
        // The error carries no detail here and is only logged.
        AdLog.logAd(TapInterstitialAdWrapper.getSimpleName(loader) + "___onAdError", loadAd);

    }

    @Override
    public final void onAdValidShow() {
        // A valid show is only logged, while the listener's onShow fires from onAdShow.
        AdLog.logAd(TapInterstitialAdWrapper.getSimpleName(loader) + "___onAdValidShow", loadAd);
    }

    @Override
    public final void onAdShow() {
        AdLog.logAd(TapInterstitialAdWrapper.getSimpleName(loader) + "___onAdShow", loadAd);
        AdActionListener adInteractionCallback = loader.getAdActionListener();
        if (adInteractionCallback != null) {
            adInteractionCallback.onShow();
        }
    }

    @Override
    public final void onAdClick() {
        AdLog.logAd(TapInterstitialAdWrapper.getSimpleName(loader) + "___onAdClick", loadAd);
        AdActionListener adInteractionCallback = loader.getAdActionListener();
        if (adInteractionCallback != null) {
            adInteractionCallback.onClick();
        }
    }
}
