/*
 * Maps splash ad interaction callbacks from the ad SDK onto the AdActionListener of a
 * SaSplashAdLoader, logging each with the loader's name and LoadAd. Click and show go to onClick
 * and onShow. Skip and time-over are handled the same way: the ad counts as closed and then as
 * reward-verified, so either ending leads to both calls.
 */
package unnamed;

import com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener;

public final class SplashInteractionListener2 implements SASplashAdInteractionListener {
    final SaSplashAdLoader loader;

    public SplashInteractionListener2(SaSplashAdLoader saSplashAdLoader) {
        this.loader = saSplashAdLoader;
    }

    @Override // com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener
    public final void onAdClick() {
        AdLogger.log(SaSplashAdLoader.getSimpleName(this.loader) + "___onAdClick", this.loader.getLoadAd());
        AdActionListener adCallback = this.loader.getAdCallback();
        if (adCallback != null) {
            adCallback.onClick();
        }
    }

    @Override // com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener
    public final void onAdShow() {
        AdLogger.log(SaSplashAdLoader.getSimpleName(this.loader) + "___onAdShow", this.loader.getLoadAd());
        AdActionListener adCallback = this.loader.getAdCallback();
        if (adCallback != null) {
            adCallback.onShow();
        }
    }

    @Override // com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener
    public final void onAdSkip() {
        AdLogger.log(SaSplashAdLoader.getSimpleName(this.loader) + "___onAdSkip", this.loader.getLoadAd());
        AdActionListener adCallback = this.loader.getAdCallback();
        if (adCallback != null) {
            adCallback.onAdClose();
        }
        // The callback is fetched anew after onAdClose, so a listener replaced or cleared during
        // close receives, or skips, the reward call.
        AdActionListener adCallback2 = this.loader.getAdCallback();
        if (adCallback2 != null) {
            adCallback2.onRewardVerify();
        }
    }

    @Override // com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener
    public final void onAdTimeOver() {
        AdLogger.log(SaSplashAdLoader.getSimpleName(this.loader) + "___onAdTimeOver", this.loader.getLoadAd());
        // Running out the display time ends the ad exactly as a skip does.
        AdActionListener adCallback = this.loader.getAdCallback();
        if (adCallback != null) {
            adCallback.onAdClose();
        }
        AdActionListener adCallback2 = this.loader.getAdCallback();
        if (adCallback2 != null) {
            adCallback2.onRewardVerify();
        }
    }
}
