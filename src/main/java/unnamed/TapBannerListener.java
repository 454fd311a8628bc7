/*
 * Forwards a banner's show, click and close events to the holder's action callback, logging each
 * with the holder's tag and the load record given at construction. Valid-show events are ignored.
 */
package unnamed;

import com.tapsdk.tapad.TapBannerAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapBannerListener implements TapBannerAd.BannerInteractionListener {

    final BannerAdHolder2 holder;

    final LoadAd loadAd;

    public TapBannerListener(BannerAdHolder2 holder, LoadAd loadAd) {
        this.holder = holder;
        this.loadAd = loadAd;
    }

    /**
     * Empty, so only onAdShow drives the callback's onShow.
     */
    @Override
    public void onAdValidShow() {
    }

    @Override
    public void onAdShow() {
        AdLogger.log(BannerAdHolder2.getTag(holder) + "___onAdShow", loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void onAdClick() {
        AdLogger.log(BannerAdHolder2.getTag(holder) + "___onAdClick", loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            callback.onClick();
        }
    }

    /**
     * Closing only notifies; no reward callback follows, unlike the splash and interstitial
     * listeners.
     */
    @Override
    public void onAdClose() {
        AdLogger.log(BannerAdHolder2.getTag(holder) + "___onAdClose", loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            callback.onAdClose();
        }
    }
}
