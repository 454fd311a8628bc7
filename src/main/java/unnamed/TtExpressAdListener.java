/*
 * Express ad interaction listener for a draw feed loader. Click and show go to the loader's draw
 * listener. Each render outcome adds one entry to the loader's native list before the loader's
 * view list is handed to onAdViewLoaded.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class TtExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final DrawFeedAdLoaderC loader;
    final TTNativeExpressAd expressAd;

    public TtExpressAdListener(DrawFeedAdLoaderC drawFeedAdLoaderC, TTNativeExpressAd expressAd) {
        this.loader = drawFeedAdLoaderC;
        this.expressAd = expressAd;
    }

    /**
     * Click and show are not logged, unlike the two render callbacks.
     */
    public void onAdClicked(View view, int type) {
        AdDrawListener adDrawListener = loader.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onClick();
        }
    }

    public void onAdShow(View view, int type) {
        AdDrawListener adDrawListener = loader.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onShow();
        }
    }

    public void onRenderFail(View view, String message, int code) {
        AdLog.log(DrawFeedAdLoaderC.getSimpleName(loader) + "___onRenderFail___code=" + code + ",message=" + message, loader.getLoadAd());
        // A failed render still adds an entry, with no view and the value 3, so the list grows by
        // one per render either way.
        loader.getAdNativeList().add(new NativeAdView(null, null, 3, null));
        DrawFeedAdLoaderC.onAdViewLoaded(loader, DrawFeedAdLoaderC.getAdViewList(loader));
    }

    public void onRenderSuccess(View view, float width, float height) {
        AdLog.log(DrawFeedAdLoaderC.getSimpleName(loader) + "___onRenderSuccess", loader.getLoadAd());
        // On success the entry wraps the express ad's view with the value 0.
        loader.getAdNativeList().add(new NativeAdView(expressAd.getExpressAdView(), 0));
        DrawFeedAdLoaderC.onAdViewLoaded(loader, DrawFeedAdLoaderC.getAdViewList(loader));
    }
}
