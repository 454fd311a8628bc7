/*
 * Media playback callbacks for a reward ad, each logged with the adapter's name and the load-ad
 * record. Only completion and error reach the adapter's action listener. Start, pause, resume and
 * skip are only logged.
 */
package unnamed;

import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class RewardMediaListener implements RewardAdMediaListener {
    final LoadAd loadAd;
    final MeishuRewardAdapter adLoader;

    public RewardMediaListener(MeishuRewardAdapter meiShuAdLoader, LoadAd loadAd) {
        this.adLoader = meiShuAdLoader;
        this.loadAd = loadAd;
    }

    public void onVideoStart() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onVideoStart", loadAd);
    }

    public void onVideoCompleted() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onVideoCompleted", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            actionListener.onVideoComplete();
        }
    }

    public void onVideoError() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onVideoError", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            // The failure text is the same name-plus-tag string that was logged, for example
            // Name___onVideoError.
            actionListener.onShowFail(MeishuRewardAdapter.getSimpleName(adLoader) + "___onVideoError");
        }
    }

    public void onVideoResume() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onVideoResume", loadAd);
    }

    public void onVideoPause() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onVideoPause", loadAd);
    }

    public void onSkippedVideo() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onSkippedVideo", loadAd);
    }
}
