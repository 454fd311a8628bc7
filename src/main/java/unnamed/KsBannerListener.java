/*
 * Maps banner interaction callbacks from the ad SDK onto the holder's AdActionListener, logging
 * each with the holder's name and LoadAd first. Click, close, show and show-error each trigger one
 * listener call; the listener is read per event and a null one is tolerated.
 */
package unnamed;

import com.kwad.sdk.api.KsBannerAd;

public final class KsBannerListener implements KsBannerAd.BannerAdInteractionListener {
    final BannerAdHolder holder;

    public KsBannerListener(BannerAdHolder bannerAdHolder) {
        this.holder = bannerAdHolder;
    }

    @Override // com.kwad.sdk.api.KsBannerAd.BannerAdInteractionListener
    public final void onAdClicked() {
        AdLogger.log(this.holder.getSimpleName() + "___onAdClicked", this.holder.getLoadAd());
        AdActionListener adCallback = this.holder.getAdListener();
        if (adCallback != null) {
            adCallback.onClick();
        }
    }

    @Override // com.kwad.sdk.api.KsBannerAd.BannerAdInteractionListener
    public final void onAdClose() {
        AdLogger.log(this.holder.getSimpleName() + "___onAdClose", this.holder.getLoadAd());
        AdActionListener adCallback = this.holder.getAdListener();
        if (adCallback != null) {
            adCallback.onAdClose();
        }
    }

    @Override // com.kwad.sdk.api.KsBannerAd.BannerAdInteractionListener
    public final void onAdShow() {
        AdLogger.log(this.holder.getSimpleName() + "___onADExposure", this.holder.getLoadAd());
        AdActionListener adCallback = this.holder.getAdListener();
        if (adCallback != null) {
            adCallback.onShow();
        }
    }

    @Override // com.kwad.sdk.api.KsBannerAd.BannerAdInteractionListener
    public final void onAdShowError(int code, String msg) {
        // The log line carries only the event name; the code and message reach only the listener.
        AdLogger.log(this.holder.getSimpleName() + "___onAdShowError", this.holder.getLoadAd());
        AdActionListener adCallback = this.holder.getAdListener();
        if (adCallback != null) {
            // The SDK code and message become one failure string, e.g. code 3 and "no fill" give
            // "error=3,message=no fill"; a null message prints as null.
            adCallback.onShowFail("error=" + code + ",message=" + msg);
        }
    }
}
