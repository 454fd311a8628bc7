/*
 * Forwards a splash ad's events to the holder's action callback, logging each with the holder's
 * tag and the load record given at construction. Skip, time-over and dismiss each end the ad the
 * same way: onAdClose, then onRewardVerify, with the callback read again between the two calls.
 * Render success is only logged, while a render error goes through AdErrorReporter.
 */
package unnamed;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.obdavio.adsdk.lib.interf.PtgSplashAd;
import com.obdavio.adsdk.lib.model.AdError;

public final class SplashAdListener implements PtgSplashAd.AdInteractionListener {

    final SplashAdHolder holder;

    final LoadAd loadAd;

    public SplashAdListener(SplashAdHolder holder, LoadAd loadAd) {
        this.holder = holder;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdShow() {
        AdLogger.log(SplashAdHolder.getTag(holder) + "___onAdShow", loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void onAdSkip() {
        AdLogger.log(SplashAdHolder.getTag(holder) + "___onAdSkip", loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            callback.onAdClose();
        }
        // Read again so that if handling onAdClose leaves no callback, onRewardVerify is not sent.
        AdActionListener callback2 = holder.getCallback();
        if (callback2 != null) {
            callback2.onRewardVerify();
        }
    }

    @Override
    public void onAdTimeOver() {
        AdLogger.log(SplashAdHolder.getTag(holder) + "___onAdTimeOver", loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            callback.onAdClose();
        }
        AdActionListener callback2 = holder.getCallback();
        if (callback2 != null) {
            callback2.onRewardVerify();
        }
    }

    @Override
    public void onAdClicked() {
        AdLogger.log(SplashAdHolder.getTag(holder) + "___onAdClicked", loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            callback.onClick();
        }
    }

    /**
     * The click area value is only logged; every dismiss ends the same way whatever its value.
     */
    @Override
    public void onDismiss(int dismissClickArea) {
        AdLogger.log(SplashAdHolder.getTag(holder) + "___onDismiss___" + dismissClickArea, loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            callback.onAdClose();
        }
        AdActionListener callback2 = holder.getCallback();
        if (callback2 != null) {
            callback2.onRewardVerify();
        }
    }

    @Override
    public void onRenderSuccess() {
        AdLogger.log(SplashAdHolder.getTag(holder) + "___onRenderSuccess", loadAd);
    }

    /**
     * A null error puts null in both the code and the message, in the log and in the text built
     * for the reporter.
     */
    @Override
    public void onRenderError(AdError adError) {
        AdLogger.log(SplashAdHolder.getTag(holder) + "___onRenderError___code=" + (adError != null ? adError.getErrorCode() : null) + ",message=" + (adError != null ? adError.getMessage() : null), loadAd);
        AdActionListener callback = holder.getCallback();
        if (callback != null) {
            // The reporter gets a prefix ending in message=, the message as a separate argument,
            // and the callback. This runs only when a callback is set.
            AdErrorReporter.report(new StringBuilder("广告渲染失败:code=").append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append(",message="), adError != null ? adError.getMessage() : null, callback);
        }
    }
}
