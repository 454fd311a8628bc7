/*
 * Forwards native ad interaction callbacks from the ad SDK to the feed listener held by an
 * HxInterstitialAdLoader, after logging each one with the loader's name and the LoadAd. Each call
 * passes the express ad view given at construction, so the receiver can tell which rendered ad the
 * event is about. Click, close, show and show-error map one to one onto the feed listener, which
 * is fetched per event and skipped when null.
 */
package unnamed;

import android.view.View;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.natives.HXNativeAdInteractionListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class HxFeedListener implements HXNativeAdInteractionListener {
    /**
     * The rendered ad view handed back with every feed-listener call.
     */
    final View expressAdView;
    final HxInterstitialAdLoader loader;
    final LoadAd loadAd;

    public HxFeedListener(HxInterstitialAdLoader hxInterstitialAdLoader, LoadAd loadAd, View view) {
        this.loader = hxInterstitialAdLoader;
        this.loadAd = loadAd;
        this.expressAdView = view;
    }

    @Override // com.welbetia.sdk.api.natives.HXNativeAdInteractionListener
    public final void onAdClick() {
        AdLogger.log(HxInterstitialAdLoader.getSimpleName(this.loader) + "___onAdClick", this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(this.expressAdView);
        }
    }

    @Override // com.welbetia.sdk.api.natives.HXNativeAdInteractionListener
    public final void onAdClose() {
        AdLogger.log(HxInterstitialAdLoader.getSimpleName(this.loader) + "___onAdClose", this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(this.expressAdView);
        }
    }

    @Override // com.welbetia.sdk.api.natives.HXNativeAdInteractionListener
    public final void onAdShow() {
        AdLogger.log(HxInterstitialAdLoader.getSimpleName(this.loader) + "___onAdShow", this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(this.expressAdView);
        }
    }

    @Override // com.welbetia.sdk.api.natives.HXNativeAdInteractionListener
    public final void onAdShowError(AdError adError) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(HxInterstitialAdLoader.getSimpleName(this.loader));
        logBuilder.append("___onAdShowError____code=");
        // A null error prints as null, e.g. code 5 with message "x" logs "...code=5,msg=x", while
        // a null error logs "...code=null,msg=null".
        logBuilder.append(adError != null ? Integer.valueOf(adError.getCode()) : null);
        logBuilder.append(",msg=");
        logBuilder.append(adError != null ? adError.getMsg() : null);
        AdLogger.log(logBuilder.toString(), this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            View view = this.expressAdView;
            // The failure text is built again without the loader name, so the feed listener gets
            // e.g. "onAdShowError____code=5,msg=x".
            StringBuilder failBuilder = new StringBuilder("onAdShowError____code=");
            failBuilder.append(adError != null ? Integer.valueOf(adError.getCode()) : null);
            failBuilder.append(",msg=");
            failBuilder.append(adError != null ? adError.getMsg() : null);
            feedListener.onShowFail(view, failBuilder.toString());
        }
    }
}
