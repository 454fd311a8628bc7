package unnamed;

import com.meishu.sdk.core.ad.splash.SplashInteractionListener;

public final class MeishuSplashListener implements SplashInteractionListener {
    final /* synthetic */ MeishuSplashAdHolder this$0;

    public MeishuSplashListener(MeishuSplashAdHolder splashAdHolder) {
        this.this$0 = splashAdHolder;
    }

    public void onAdExposure() {
        AdLog.log(MeiShuSplashAdLoader.getSimpleName(this.this$0.adLoader) + "___onAdExposure", this.this$0.adLoader.getLoadAd());
        if (this.this$0.adLoader.getLoadCallBack() != null) {
            this.this$0.adLoader.getLoadCallBack().onShow();
        }
    }

    public void onAdClicked() {
        AdLog.log(MeiShuSplashAdLoader.getSimpleName(this.this$0.adLoader) + "___onAdClicked", this.this$0.adLoader.getLoadAd());
        if (this.this$0.adLoader.getLoadCallBack() != null) {
            this.this$0.adLoader.getLoadCallBack().onClick();
        }
    }

    public void onAdClosed() {
        AdLog.log(MeiShuSplashAdLoader.getSimpleName(this.this$0.adLoader) + "___onAdClosed", this.this$0.adLoader.getLoadAd());
        if (this.this$0.adLoader.getLoadCallBack() != null) {
            this.this$0.adLoader.getLoadCallBack().onAdClose();
            this.this$0.adLoader.getLoadCallBack().onRewardVerify();
        }
    }

    public void onSkip() {
        AdLog.log(MeiShuSplashAdLoader.getSimpleName(this.this$0.adLoader) + "___onSkip", this.this$0.adLoader.getLoadAd());
    }

    public void onTimeOver() {
        AdLog.log(MeiShuSplashAdLoader.getSimpleName(this.this$0.adLoader) + "___onTimeOver", this.this$0.adLoader.getLoadAd());
    }

    public void onTick(long leftMillisecond) {
        AdLog.log(MeiShuSplashAdLoader.getSimpleName(this.this$0.adLoader) + "___onTick__leftMillisecond=" + leftMillisecond, this.this$0.adLoader.getLoadAd());
    }
}
