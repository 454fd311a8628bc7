package unnamed;

import com.meishu.sdk.core.ad.splash.SplashInteractionListener;

public final class MeishuSplashListener implements SplashInteractionListener {
    final /* synthetic */ MeishuSplashLoadListener this$0;

    public MeishuSplashListener(MeishuSplashLoadListener splashAdHolder) {
        this.this$0 = splashAdHolder;
    }

    public void onAdExposure() {
        AdLog.log(MeishuSplashAdLoader.getSimpleName(this.this$0.holder) + "___onAdExposure", this.this$0.holder.getLoadAd());
        if (this.this$0.holder.getAdListener() != null) {
            this.this$0.holder.getAdListener().onShow();
        }
    }

    public void onAdClicked() {
        AdLog.log(MeishuSplashAdLoader.getSimpleName(this.this$0.holder) + "___onAdClicked", this.this$0.holder.getLoadAd());
        if (this.this$0.holder.getAdListener() != null) {
            this.this$0.holder.getAdListener().onClick();
        }
    }

    public void onAdClosed() {
        AdLog.log(MeishuSplashAdLoader.getSimpleName(this.this$0.holder) + "___onAdClosed", this.this$0.holder.getLoadAd());
        if (this.this$0.holder.getAdListener() != null) {
            this.this$0.holder.getAdListener().onAdClose();
            this.this$0.holder.getAdListener().onRewardVerify();
        }
    }

    public void onSkip() {
        AdLog.log(MeishuSplashAdLoader.getSimpleName(this.this$0.holder) + "___onSkip", this.this$0.holder.getLoadAd());
    }

    public void onTimeOver() {
        AdLog.log(MeishuSplashAdLoader.getSimpleName(this.this$0.holder) + "___onTimeOver", this.this$0.holder.getLoadAd());
    }

    public void onTick(long leftMillisecond) {
        AdLog.log(MeishuSplashAdLoader.getSimpleName(this.this$0.holder) + "___onTick__leftMillisecond=" + leftMillisecond, this.this$0.holder.getLoadAd());
    }
}
