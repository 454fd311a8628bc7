/*
 * Splash interaction callbacks for one load-ad record, forwarded to the holder's action listener
 * after logging. Show and click pass through. Skip and time-over both end the ad with onAdClose
 * followed by onRewardVerify. A valid show is only logged.
 */
package unnamed;

import com.tapsdk.tapad.TapSplashAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapSplashListener implements TapSplashAd.AdInteractionListener {
    final LoadAd loadAd;
    final TapSplashAdHolder adLoader;

    public TapSplashListener(TapSplashAdHolder adLoader, LoadAd loadAd) {
        this.adLoader = adLoader;
        this.loadAd = loadAd;
    }

    public void onAdShow() {
        AdLog.log(adLoader.getSimpleName() + "___onAdShow", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            actionListener.onShow();
        }
    }

    public void onAdClick() {
        AdLog.log(adLoader.getSimpleName() + "___onAdClick", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            actionListener.onClick();
        }
    }

    /**
     * Each of the two calls checks the listener afresh, so either one is skipped on its own when
     * the listener is null.
     */
    public void onAdSkip() {
        AdLog.log(adLoader.getSimpleName() + "___onAdSkip", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
        AdActionListener actionListener2 = adLoader.getAdListener();
        if (actionListener2 != null) {
            actionListener2.onRewardVerify();
        }
    }

    /**
     * Same two-step sequence as a skip, in the same order.
     */
    public void onAdTimeOver() {
        AdLog.log(adLoader.getSimpleName() + "___onAdTimeOver", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
        AdActionListener actionListener2 = adLoader.getAdListener();
        if (actionListener2 != null) {
            actionListener2.onRewardVerify();
        }
    }

    public void onAdValidShow() {
        AdLog.log(adLoader.getSimpleName() + "___onAdValidShow", loadAd);
    }
}
