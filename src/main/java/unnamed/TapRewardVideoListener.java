/*
 * Forwards reward video events to the adapter's action listener, logging each with the adapter's
 * name and load-ad record. Show, click, completion and video error pass straight through. A reward
 * is forwarded only when it is marked verified. Both close and skip map to onAdClose, guarded by a
 * flag so each instance forwards it at most once.
 */
package unnamed;

import com.tapsdk.tapad.TapRewardVideoAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapRewardVideoListener implements TapRewardVideoAd.RewardAdInteractionListener {
    final LoadAd loadAd;
    final TapRewardAdapter adLoader;
    /**
     * Set once onAdClose has been forwarded, by either close or skip, and never reset.
     */
    private boolean closeNotified;

    public TapRewardVideoListener(TapRewardAdapter adLoader, LoadAd loadAd) {
        this.adLoader = adLoader;
        this.loadAd = loadAd;
    }

    public void onVideoComplete(TapRewardVideoAd ad) {
        AdLog.log(TapRewardAdapter.getSimpleName(adLoader) + "___onVideoComplete", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            actionListener.onVideoComplete();
        }
    }

    public void onVideoError(TapRewardVideoAd ad) {
        AdLog.log(TapRewardAdapter.getSimpleName(adLoader) + "___onVideoError", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            // The failure reason is the fixed text onVideoError, and the ad argument adds no
            // detail.
            actionListener.onShowFail("onVideoError");
        }
    }

    public void onAdShow(TapRewardVideoAd ad) {
        AdLog.log(TapRewardAdapter.getSimpleName(adLoader) + "___onAdShow", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            actionListener.onShow();
        }
    }

    public void onAdClose(TapRewardVideoAd ad) {
        AdLog.log(TapRewardAdapter.getSimpleName(adLoader) + "___onAdClose", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        // The flag is set only when a listener exists. A close seen with no listener therefore
        // still lets a later skip or close report it.
        if (actionListener != null && !closeNotified) {
            closeNotified = true;
            actionListener.onAdClose();
        }
    }

    public void onAdValidShow(TapRewardVideoAd ad) {
        AdLog.log(TapRewardAdapter.getSimpleName(adLoader) + "___onAdValidShow", loadAd);
    }

    /**
     * Amount, name and error fields are ignored. A false rewardVerify is logged, but nothing is
     * forwarded.
     */
    public void onRewardVerify(TapRewardVideoAd ad, boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        AdLog.log(TapRewardAdapter.getSimpleName(adLoader) + "___onRewardVerify", loadAd);
        if (rewardVerify) {
            AdActionListener actionListener = adLoader.getAdListener();
            if (actionListener != null) {
                actionListener.onRewardVerify();
            }
        }
    }

    public void onAdClick(TapRewardVideoAd ad) {
        AdLog.log(TapRewardAdapter.getSimpleName(adLoader) + "___onAdClick", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            actionListener.onClick();
        }
    }

    public void onSkippedVideo(TapRewardVideoAd ad) {
        AdLog.log(TapRewardAdapter.getSimpleName(adLoader) + "___onSkippedVideo", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        // Same guard as onAdClose, so a skip followed by a close yields one onAdClose in total.
        if (actionListener != null && !closeNotified) {
            closeNotified = true;
            actionListener.onAdClose();
        }
    }
}
