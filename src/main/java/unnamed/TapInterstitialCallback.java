package unnamed;

import com.tapsdk.tapad.TapInterstitialAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

/**
 * Relays interstitial events. Errors and valid-show events are only logged and never reach the
 * interaction callback.
 */
public final class TapInterstitialCallback implements TapInterstitialAd.InterstitialAdInteractionListener {
    final TapTapInteractionRewardAdLoader loader;
    final LoadAd loadAd;

    public TapInterstitialCallback( TapTapInteractionRewardAdLoader tapTapInteractionRewardAdLoader,  LoadAd loadAd) {
        loader = tapTapInteractionRewardAdLoader;
        this.loadAd = loadAd;
    }


    /**
     * Each close reports onAdClose and then onRewardVerify.
     */
    public final void onAdClose() {
        AdLog.logAd(TapTapInteractionRewardAdLoader.getSimpleName(loader) + "___onAdTimeOver", loadAd);
        AdInteractionCallback adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdClose();
        }
        // This is read again, so a callback cleared during onAdClose gets no reward report.
        AdInteractionCallback adInteractionCallback1 = loader.getAdInteractionCallback();
        if (adInteractionCallback1 != null) {
            adInteractionCallback1.onRewardVerify();
        }
    }

    @Override
    public final void onAdError() {
        AdLog.logAd(TapTapInteractionRewardAdLoader.getSimpleName(loader) + "___onAdError", loadAd);

    }

    @Override
    public final void onAdValidShow() {
        AdLog.logAd(TapTapInteractionRewardAdLoader.getSimpleName(loader) + "___onAdValidShow", loadAd);
    }

    @Override
    public final void onAdShow() {
        AdLog.logAd(TapTapInteractionRewardAdLoader.getSimpleName(loader) + "___onAdShow", loadAd);
        AdInteractionCallback adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onShow();
        }
    }

    @Override
    public final void onAdClick() {
        AdLog.logAd(TapTapInteractionRewardAdLoader.getSimpleName(loader) + "___onAdClick", loadAd);
        AdInteractionCallback adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onClick();
        }
    }
}
