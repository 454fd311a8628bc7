/*
 * Translates a KsSplashScreenAd's splash callbacks into calls on the AdActionListener of a
 * KsSplashAdapter. Start, click and show error become onShow, onClick and onShowFail. Show end and
 * skip each send onAdClose followed by onRewardVerify, and the three download-tips dialog events
 * are only logged. Every event is logged with the adapter's name and LoadAd before any forwarding.
 */
package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;

public final class KsSplashAdForwarder implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    final KsSplashAdapter adapter;

    public KsSplashAdForwarder(KsSplashAdapter ksSplash) {
        this.adapter = ksSplash;
    }

    @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
    public final void onAdClicked() {
        AdLogger.log(this.adapter.getSimpleName() + "___onAdClicked", this.adapter.getLoadAd());
        // The listener is fetched from the adapter at each event; a null listener means the event
        // is only logged.
        AdActionListener actionListener = this.adapter.getAdListener();
        if (actionListener != null) {
            actionListener.onClick();
        }
    }

    @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
    public final void onAdShowEnd() {
        AdLogger.log(this.adapter.getSimpleName() + "___onAdShowEnd", this.adapter.getLoadAd());
        AdActionListener actionListener = this.adapter.getAdListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
        // The listener is looked up again before the second call, so if the close handler clears
        // or replaces it, onRewardVerify goes to the new listener or is skipped.
        AdActionListener actionListener2 = this.adapter.getAdListener();
        if (actionListener2 != null) {
            actionListener2.onRewardVerify();
        }
    }

    @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
    public final void onAdShowError(int code, String msg) {
        AdLogger.log(this.adapter.getSimpleName() + "___onAdShowError___code=" + code + ",message=" + msg, this.adapter.getLoadAd());
        AdActionListener actionListener = this.adapter.getAdListener();
        if (actionListener != null) {
            // The failure text repeats the code and message; for example, code 40 with message
            // timeout gives onAdShowError___code=40,message=timeout.
            actionListener.onShowFail("onAdShowError___code=" + code + ",message=" + msg);
        }
    }

    @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
    public final void onAdShowStart() {
        AdLogger.log(this.adapter.getSimpleName() + "___onAdShowStart", this.adapter.getLoadAd());
        AdActionListener actionListener = this.adapter.getAdListener();
        if (actionListener != null) {
            actionListener.onShow();
        }
    }

    @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
    public final void onDownloadTipsDialogCancel() {
        // Download-tips dialog events reach only the log.
        AdLogger.log(this.adapter.getSimpleName() + "___onDownloadTipsDialogCancel", this.adapter.getLoadAd());
    }

    @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
    public final void onDownloadTipsDialogDismiss() {
        AdLogger.log(this.adapter.getSimpleName() + "___onDownloadTipsDialogDismiss", this.adapter.getLoadAd());
    }

    @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
    public final void onDownloadTipsDialogShow() {
        AdLogger.log(this.adapter.getSimpleName() + "___onDownloadTipsDialogShow", this.adapter.getLoadAd());
    }

    @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
    public final void onSkippedAd() {
        AdLogger.log(this.adapter.getSimpleName() + "___onSkippedAd", this.adapter.getLoadAd());
        AdActionListener actionListener = this.adapter.getAdListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
        // A skip is treated like a normal end: the same close-then-reward pair, with the same
        // second lookup.
        AdActionListener actionListener2 = this.adapter.getAdListener();
        if (actionListener2 != null) {
            actionListener2.onRewardVerify();
        }
    }
}
