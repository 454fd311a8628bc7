/*
 * Bridges a reward video ad's events to the wrapper's action callback, logging each with the
 * wrapper's name and load record. Click, close and show map to the callback's actions of the same
 * name. Play end maps to video complete and the user reward to reward verification. A show error
 * and a play error both become onShowFail, and play start is only logged.
 */
package unnamed;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class RewardVideoCallback implements HXRewardVideoAdInteractionListener {
    final RewardVideoAdWrapper loader;
    final LoadAd loadAd;

    public RewardVideoCallback( RewardVideoAdWrapper hxAdLoader, LoadAd loadAd) {
        loader = hxAdLoader;
        this.loadAd = loadAd;
    }


    public final void onAdClick() {
        // The callback is fetched on each event. When it is null, the event is only logged.
        AdLog.logAd(RewardVideoAdWrapper.getSimpleName(loader) + "___onAdClick", loadAd);
        AdActionListener adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onClick();
        }
    }



    public final void onAdClose() {
        AdLog.logAd(RewardVideoAdWrapper.getSimpleName(loader) + "___onAdClose", loadAd);
        AdActionListener adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdClose();
        }
    }



    public final void onAdShow() {
        AdLog.logAd(RewardVideoAdWrapper.getSimpleName(loader) + "___onAdShow", loadAd);
        AdActionListener adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onShow();
        }
    }

    @Override
    public final void onAdShowError(AdError adError) {
        // The log line leaves out the error detail, and only the callback receives the message.
        AdLog.logAd(RewardVideoAdWrapper.getSimpleName(loader) + "___onAdShowError", loadAd);
        AdActionListener adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            // Falls back to an empty string when the error or its text is null, so onShowFail
            // never gets null from here.
            String message = "";
            if (adError != null) {
                String msg = adError.getMsg();
                if (msg != null) {
                    message = msg;
                }
            }
            adInteractionCallback.onShowFail(message);
        }
    }



    public final void onVideoAdPlayEnd() {
        AdLog.logAd(RewardVideoAdWrapper.getSimpleName(loader) + "___onVideoAdPlayEnd", loadAd);
        AdActionListener adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            // The end of playback is reported separately from the reward, which arrives through
            // onUserRewarded.
            adInteractionCallback.onVideoComplete();
        }
    }

    @Override
    public final void onVideoAdPlayError(AdError adError) {
        AdLog.logAd(RewardVideoAdWrapper.getSimpleName(loader) + "___onVideoAdPlayError", loadAd);
        AdActionListener adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            // Play errors reuse onShowFail, so the callback gets the same call for a failed show
            // and a failed playback.
            String message = "";
            if (adError != null) {
                String msg = adError.getMsg();
                if (msg != null) {
                    message = msg;
                }
            }
            adInteractionCallback.onShowFail(message);
        }
    }



    public final void onVideoAdPlayStart() {
        AdLog.logAd(RewardVideoAdWrapper.getSimpleName(loader) + "___onVideoAdPlayStart", loadAd);
    }


    public final void onUserRewarded() {
        AdLog.logAd(RewardVideoAdWrapper.getSimpleName(loader) + "___onUserRewarded", loadAd);
        AdActionListener adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            // Reward verification here comes from the ad's own reward event, not from a close as
            // in the splash and interstitial callbacks.
            adInteractionCallback.onRewardVerify();
        }
    }


}
