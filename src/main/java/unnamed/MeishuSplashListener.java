/*
 * Splash interaction callbacks that reach the loader through the load listener's holder field.
 * Exposure, click and close are forwarded to the holder's action listener after logging. Skip,
 * time-over and tick events are only logged.
 */
package unnamed;

import com.meishu.sdk.core.ad.splash.SplashInteractionListener;

public final class MeishuSplashListener implements SplashInteractionListener {
    final MeishuSplashLoadListener loadListener;

    public MeishuSplashListener(MeishuSplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void onAdExposure() {
        AdLog.log(MeishuSplashAdLoader.getSimpleName(this.loadListener.holder) + "___onAdExposure", this.loadListener.holder.getLoadAd());
        if (this.loadListener.holder.getAdListener() != null) {
            this.loadListener.holder.getAdListener().onShow();
        }
    }

    public void onAdClicked() {
        AdLog.log(MeishuSplashAdLoader.getSimpleName(this.loadListener.holder) + "___onAdClicked", this.loadListener.holder.getLoadAd());
        if (this.loadListener.holder.getAdListener() != null) {
            this.loadListener.holder.getAdListener().onClick();
        }
    }

    /**
     * Close sends onAdClose and then onRewardVerify, both under one null check. The getter is
     * called again for each call rather than cached.
     */
    public void onAdClosed() {
        AdLog.log(MeishuSplashAdLoader.getSimpleName(this.loadListener.holder) + "___onAdClosed", this.loadListener.holder.getLoadAd());
        if (this.loadListener.holder.getAdListener() != null) {
            this.loadListener.holder.getAdListener().onAdClose();
            this.loadListener.holder.getAdListener().onRewardVerify();
        }
    }

    public void onSkip() {
        AdLog.log(MeishuSplashAdLoader.getSimpleName(this.loadListener.holder) + "___onSkip", this.loadListener.holder.getLoadAd());
    }

    public void onTimeOver() {
        AdLog.log(MeishuSplashAdLoader.getSimpleName(this.loadListener.holder) + "___onTimeOver", this.loadListener.holder.getLoadAd());
    }

    /**
     * The remaining time goes only into the log text. For example, 3000 gives
     * onTick__leftMillisecond=3000.
     */
    public void onTick(long leftMillisecond) {
        AdLog.log(MeishuSplashAdLoader.getSimpleName(this.loadListener.holder) + "___onTick__leftMillisecond=" + leftMillisecond, this.loadListener.holder.getLoadAd());
    }
}
