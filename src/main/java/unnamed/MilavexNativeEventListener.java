/*
 * Bridges a native ad's events to the holder's feed listener, reporting the ad data's own feed
 * view each time. Exposure, click and close are logged and forwarded. A render failure is only
 * logged.
 */
package unnamed;

import android.view.View;

import com.milavex.sdk.api.AdError;
import com.milavex.sdk.api.NativeAdAllEventListener;
import com.milavex.sdk.api.NativeAdData;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class MilavexNativeEventListener implements NativeAdAllEventListener {
    final LoadAd loadAd;
    final NativeAdData nativeAdData;
    /**
     * Supplies both the log name and the feed listener, and is read again at each event.
     */
    final NativeFeedAdHolder adLoader;

    public MilavexNativeEventListener(NativeFeedAdHolder feedAdLoader, LoadAd loadAd, NativeAdData nativeAdData) {
        this.adLoader = feedAdLoader;
        this.loadAd = loadAd;
        this.nativeAdData = nativeAdData;
    }

    public void onAdExposed() {
        AdLog.log(NativeFeedAdHolder.getSimpleName(adLoader) + "___onAdExposed", loadAd);
        AdFeedListener adFeedListener = adLoader.getAdFeedListener();
        if (adFeedListener != null) {
            adFeedListener.onADShow(this.nativeAdData.getFeedView());
        }
    }

    public void onAdClicked() {
        AdLog.log(NativeFeedAdHolder.getSimpleName(adLoader) + "___onAdClicked", loadAd);
        AdFeedListener adFeedListener = adLoader.getAdFeedListener();
        if (adFeedListener != null) {
            adFeedListener.onClick(this.nativeAdData.getFeedView());
        }
    }

    /**
     * The view argument is ignored, and the close is reported with the feed view from
     * nativeAdData.
     */
    public void onAdClose(View view) {
        AdLog.log(NativeFeedAdHolder.getSimpleName(adLoader) + "__onAdClose", loadAd);
        AdFeedListener adFeedListener = adLoader.getAdFeedListener();
        if (adFeedListener != null) {
            adFeedListener.onAdClose(this.nativeAdData.getFeedView());
        }
    }

    /**
     * A null error logs code=null and msg=null. This class sends nothing to the feed listener on a
     * render failure.
     */
    public void onAdRenderFail(AdError adError) {
        AdLog.log(NativeFeedAdHolder.getSimpleName(adLoader) + "___onAdRenderFail" + "___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",msg=" + (adError != null ? adError.getMessage() : null), loadAd);
    }
}
