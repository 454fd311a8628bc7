package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;

public final class KsInterstitialListener2 implements KsInterstitialAd.AdInteractionListener {
    final /* synthetic */ KuaishouInterstitialLoader $fullLoader;

    public KsInterstitialListener2(KuaishouInterstitialLoader interactionRewardAdLoaderE) {
        this.$fullLoader = interactionRewardAdLoaderE;
    }

    public void onAdClicked() {
        AdLog.log(this.$fullLoader.getSimpleName() + "___onAdClicked", this.$fullLoader.getLoadAd());
        AdActionListener loadCallBack = this.$fullLoader.getAdListener();
        if (loadCallBack != null) {
            loadCallBack.onClick();
        }
    }

    public void onPageDismiss() {
        AdLog.log(this.$fullLoader.getSimpleName() + "___onPageDismiss", this.$fullLoader.getLoadAd());
    }

    public void onVideoPlayError(int code, int extra) {
        AdLog.log(this.$fullLoader.getSimpleName() + "___onVideoPlayError___code=" + code + "___extra=" + extra, this.$fullLoader.getLoadAd());
        AdActionListener loadCallBack = this.$fullLoader.getAdListener();
        if (loadCallBack != null) {
            loadCallBack.onShowFail("onVideoPlayError___code=" + code + "___extra=" + extra);
        }
    }

    public void onVideoPlayEnd() {
        AdLog.log(this.$fullLoader.getSimpleName() + "___onVideoPlayEnd", this.$fullLoader.getLoadAd());
    }

    public void onSkippedAd() {
        AdLog.log(this.$fullLoader.getSimpleName() + "___onSkippedAd", this.$fullLoader.getLoadAd());
    }

    public void onAdClosed() {
        AdLog.log(this.$fullLoader.getSimpleName() + "___onAdClosed", this.$fullLoader.getLoadAd());
        AdActionListener loadCallBack = this.$fullLoader.getAdListener();
        if (loadCallBack != null) {
            loadCallBack.onAdClose();
        }
        AdActionListener loadCallBack2 = this.$fullLoader.getAdListener();
        if (loadCallBack2 != null) {
            loadCallBack2.onRewardVerify();
        }
    }

    public void onAdShow() {
        AdLog.log(this.$fullLoader.getSimpleName() + "___onAdShow", this.$fullLoader.getLoadAd());
        AdActionListener loadCallBack = this.$fullLoader.getAdListener();
        if (loadCallBack != null) {
            loadCallBack.onShow();
        }
    }

    public void onVideoPlayStart() {
        AdLog.log(this.$fullLoader.getSimpleName() + "___onVideoPlayStart", this.$fullLoader.getLoadAd());
    }
}
