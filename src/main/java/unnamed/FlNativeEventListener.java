/*
 * Relays native ad events to the wrapper's feed listener, and logs each event first with the
 * wrapper's simple name and its load-ad record. Close, click, impression and failure are
 * forwarded. Video start, progress and end are only logged. The feed listener is fetched from the
 * wrapper at each event, so an event that arrives while no listener is set is dropped after
 * logging.
 */
package unnamed;

import com.fl.saas.adx.api.mixNative.NativeAdView;
import com.fl.saas.adx.api.mixNative.NativeEventListener;
import com.fl.saas.adx.base.exception.FLError;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class FlNativeEventListener implements NativeEventListener {
    final FeedAdWrapper feedAdLoader;

    public FlNativeEventListener(FeedAdWrapper wrapper) {
        this.feedAdLoader = wrapper;
    }

    public void onAdVideoStart(NativeAdView view) {
        AdLog.log(FeedAdWrapper.getSimpleName(feedAdLoader) + "___onAdVideoStart", feedAdLoader.getLoadAd());
    }

    /**
     * The progress value is not written to the log.
     */
    public void onAdVideoProgress(NativeAdView view, long progress) {
        AdLog.log(FeedAdWrapper.getSimpleName(feedAdLoader) + "___onAdVideoProgress", feedAdLoader.getLoadAd());
    }

    public void onAdClose(NativeAdView view) {
        AdLog.log(FeedAdWrapper.getSimpleName(feedAdLoader) + "___onAdClose", feedAdLoader.getLoadAd());
        AdFeedListener adFeedListener = feedAdLoader.getFeedListener();
        if (adFeedListener != null) {
            adFeedListener.onAdClose(view);
        }
    }

    public void onAdClicked(NativeAdView view) {
        AdLog.log(FeedAdWrapper.getSimpleName(feedAdLoader) + "___onAdClicked", feedAdLoader.getLoadAd());
        AdFeedListener adFeedListener = feedAdLoader.getFeedListener();
        if (adFeedListener != null) {
            adFeedListener.onClick(view);
        }
    }

    /**
     * A null error still produces a message, with both parts shown as null. For example, code 5
     * and message x give onAdFailed___code=5__msg=x.
     */
    public void onAdFailed(NativeAdView nativeAdView, FLError error) {
        AdLog.log(FeedAdWrapper.getSimpleName(feedAdLoader) + "___onAdFailed", feedAdLoader.getLoadAd());
        AdFeedListener adFeedListener = feedAdLoader.getFeedListener();
        if (adFeedListener != null) {
            adFeedListener.onShowFail(nativeAdView, "onAdFailed___code=" + (error != null ? Integer.valueOf(error.getCode()) : null) + "__msg=" + (error != null ? error.getMsg() : null));
        }
    }

    public void onAdImpressed(NativeAdView nativeAdView) {
        AdLog.log(FeedAdWrapper.getSimpleName(feedAdLoader) + "___onAdImpressed", feedAdLoader.getLoadAd());
        AdFeedListener adFeedListener = feedAdLoader.getFeedListener();
        if (adFeedListener != null) {
            adFeedListener.onADShow(nativeAdView);
        }
    }

    public void onAdVideoEnd(NativeAdView view) {
        AdLog.log(FeedAdWrapper.getSimpleName(feedAdLoader) + "___onAdVideoEnd", feedAdLoader.getLoadAd());
    }
}
