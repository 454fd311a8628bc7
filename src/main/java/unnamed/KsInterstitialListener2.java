package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;

public final class KsInterstitialListener2 implements KsInterstitialAd.AdInteractionListener {
    final /* synthetic */ InteractionRewardAdLoaderE $fullLoader;

    public KsInterstitialListener2(InteractionRewardAdLoaderE interactionRewardAdLoaderE) {
        this.$fullLoader = interactionRewardAdLoaderE;
    }

    public void onAdClicked() {
        AdLog.log(InteractionRewardAdLoaderE.getSimpleName(this.$fullLoader) + "___onAdClicked", this.$fullLoader.getLoadAd());
        AdInteractionCallback loadCallBack = this.$fullLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onClick();
        }
    }

    public void onPageDismiss() {
        AdLog.log(InteractionRewardAdLoaderE.getSimpleName(this.$fullLoader) + "___onPageDismiss", this.$fullLoader.getLoadAd());
    }

    public void onVideoPlayError(int code, int extra) {
        AdLog.log(InteractionRewardAdLoaderE.getSimpleName(this.$fullLoader) + "___onVideoPlayError___code=" + code + "___extra=" + extra, this.$fullLoader.getLoadAd());
        AdInteractionCallback loadCallBack = this.$fullLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onShowFail("onVideoPlayError___code=" + code + "___extra=" + extra);
        }
    }

    public void onVideoPlayEnd() {
        AdLog.log(InteractionRewardAdLoaderE.getSimpleName(this.$fullLoader) + "___onVideoPlayEnd", this.$fullLoader.getLoadAd());
    }

    public void onSkippedAd() {
        AdLog.log(InteractionRewardAdLoaderE.getSimpleName(this.$fullLoader) + "___onSkippedAd", this.$fullLoader.getLoadAd());
    }

    public void onAdClosed() {
        AdLog.log(InteractionRewardAdLoaderE.getSimpleName(this.$fullLoader) + "___onAdClosed", this.$fullLoader.getLoadAd());
        AdInteractionCallback loadCallBack = this.$fullLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onAdClose();
        }
        AdInteractionCallback loadCallBack2 = this.$fullLoader.getLoadCallBack();
        if (loadCallBack2 != null) {
            loadCallBack2.onRewardVerify();
        }
    }

    public void onAdShow() {
        AdLog.log(InteractionRewardAdLoaderE.getSimpleName(this.$fullLoader) + "___onAdShow", this.$fullLoader.getLoadAd());
        AdInteractionCallback loadCallBack = this.$fullLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onShow();
        }
    }

    public void onVideoPlayStart() {
        AdLog.log(InteractionRewardAdLoaderE.getSimpleName(this.$fullLoader) + "___onVideoPlayStart", this.$fullLoader.getLoadAd());
    }
}
