/*
 * Receives the render outcome of one feed ad from a loaded batch. Each outcome, success or
 * failure, adds one NativeAdView entry to the wrapper's shared list. It then calls
 * handleAdsReceived with the whole batch, so that step runs once for every render callback.
 */
package unnamed;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.List;

public final class KsFeedRenderCallback implements KsFeedAd.AdRenderListener {
    final KsFeedAd feedAd;
    final KsFeedAdWrapper loader;
    final LoadAd loadAd;
    final List<KsFeedAd> feedAds;


    public KsFeedRenderCallback(KsFeedAd ksFeedAd, KsFeedAdWrapper wrapper, LoadAd loadAd, List<KsFeedAd> list) {
        this.feedAd = ksFeedAd;
        loader = wrapper;
        this.loadAd = loadAd;
        this.feedAds = list;
    }


    public final void onAdRenderFailed(int code, String msg) {
        AdLog.logAd(KsFeedAdWrapper.Companion.getSimpleName(loader) + "___onAdRenderFailed___code=" + code + ",msg=" + msg, loadAd);
        List nativeAdViews = loader.getNativeAdViews();
        // empty entry standing for the failed render
        NativeAdView nativeAdView = new NativeAdView(null, null);
        // Adding an entry on failure too makes the list grow by one per callback, whatever the
        // outcome.
        nativeAdViews.add(nativeAdView);
        KsFeedAdWrapper.Companion.handleAdsReceived(loader, feedAds);
    }


    public final void onAdRenderSuccess(View view) {
        // The interaction listener is bound only once a view exists, so its events can carry that
        // view.
        feedAd.setAdInteractionListener(new KsFeedInteractionCallback(loader, loadAd, view));
        AdLog.logAd(KsFeedAdWrapper.Companion.getSimpleName(loader) + "___onAdRenderSuccess", loadAd);
        List nativeAdViews = loader.getNativeAdViews();
        // The eCPM is kept with the view as a boxed Integer, while failed entries hold null for
        // both.
        NativeAdView nativeAdView = new NativeAdView(view, Integer.valueOf(feedAd.getECPM()));
        nativeAdViews.add(nativeAdView);
        KsFeedAdWrapper.Companion.handleAdsReceived(loader, feedAds);
    }
}
