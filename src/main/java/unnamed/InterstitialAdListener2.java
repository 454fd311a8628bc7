/*
 * Forwards an interstitial's click, show, close and show-error events to the loader's action
 * callback. Each is logged with the loader's tag and the load record given at construction.
 * Closing also sends onRewardVerify right after onAdClose.
 */
package unnamed;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class InterstitialAdListener2 implements HXInterstitialAdInteractionListener {

    final HxInterstitialLoader holder;

    final LoadAd loadAd;

    public InterstitialAdListener2(HxInterstitialLoader holder, LoadAd loadAd) {
        this.holder = holder;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdClick() {
        AdLogger.log(HxInterstitialLoader.getTag(holder) + "___onAdClick", loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            callback.onClick();
        }
    }

    @Override
    public void onAdClose() {
        AdLogger.log(HxInterstitialLoader.getTag(holder) + "___onAdClose", loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            callback.onAdClose();
        }
        // The callback is fetched again, so if onAdClose leaves the loader without one,
        // onRewardVerify is skipped.
        AdActionListener callback2 = holder.getCallback();
        if (callback2 != null) {
            callback2.onRewardVerify();
        }
    }

    @Override
    public void onAdShow() {
        AdLogger.log(HxInterstitialLoader.getTag(holder) + "___onAdShow", loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void onAdShowError(AdError adError) {
        AdLogger.log(HxInterstitialLoader.getTag(holder) + "___onAdShowError", loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            // A null error or a null message is passed on as an empty string, so onShowFail never
            // receives null.
            String msg;
            if (adError == null || (msg = adError.getMsg()) == null) {
                msg = "";
            }
            callback.onShowFail(msg);
        }
    }
}
