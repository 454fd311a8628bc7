/*
 * Maps interstitial interaction callbacks onto the loader's action listener and logs every event
 * with the loader's name and load-ad record. Show, click, video play error and close are
 * forwarded. Page dismiss, skip, and video start and end are only logged.
 */
package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;

public final class KsInterstitialListener2 implements KsInterstitialAd.AdInteractionListener {
    final KuaishouInterstitialLoader loader;

    public KsInterstitialListener2(KuaishouInterstitialLoader loader) {
        this.loader = loader;
    }

    public void onAdClicked() {
        AdLog.log(this.loader.getSimpleName() + "___onAdClicked", this.loader.getLoadAd());
        AdActionListener actionListener = this.loader.getAdListener();
        if (actionListener != null) {
            actionListener.onClick();
        }
    }

    public void onPageDismiss() {
        AdLog.log(this.loader.getSimpleName() + "___onPageDismiss", this.loader.getLoadAd());
    }

    /**
     * Both integers are passed on as text. For example, code 2 and extra 7 give
     * onVideoPlayError___code=2___extra=7 in both the log and the failure message.
     */
    public void onVideoPlayError(int code, int extra) {
        AdLog.log(this.loader.getSimpleName() + "___onVideoPlayError___code=" + code + "___extra=" + extra, this.loader.getLoadAd());
        AdActionListener actionListener = this.loader.getAdListener();
        if (actionListener != null) {
            actionListener.onShowFail("onVideoPlayError___code=" + code + "___extra=" + extra);
        }
    }

    public void onVideoPlayEnd() {
        AdLog.log(this.loader.getSimpleName() + "___onVideoPlayEnd", this.loader.getLoadAd());
    }

    public void onSkippedAd() {
        AdLog.log(this.loader.getSimpleName() + "___onSkippedAd", this.loader.getLoadAd());
    }

    /**
     * Close reports onAdClose and then onRewardVerify, in that order. The listener is fetched
     * again before the second call, and each call is skipped on its own when no listener is set.
     */
    public void onAdClosed() {
        AdLog.log(this.loader.getSimpleName() + "___onAdClosed", this.loader.getLoadAd());
        AdActionListener actionListener = this.loader.getAdListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
        AdActionListener actionListener2 = this.loader.getAdListener();
        if (actionListener2 != null) {
            actionListener2.onRewardVerify();
        }
    }

    public void onAdShow() {
        AdLog.log(this.loader.getSimpleName() + "___onAdShow", this.loader.getLoadAd());
        AdActionListener actionListener = this.loader.getAdListener();
        if (actionListener != null) {
            actionListener.onShow();
        }
    }

    public void onVideoPlayStart() {
        AdLog.log(this.loader.getSimpleName() + "___onVideoPlayStart", this.loader.getLoadAd());
    }
}
