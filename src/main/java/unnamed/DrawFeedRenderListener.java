/*
 * Handles express render results for one TTDrawFeedAd on behalf of a CsjDrawAdLoader. Click and
 * show events go to the loader's AdDrawListener. Each render outcome appends one NativeAdView to
 * the loader's shared view list and then asks the loader to deliver its draw list. The shared list
 * therefore grows by one entry per rendered ad, successful or not.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class DrawFeedRenderListener implements MediationExpressRenderListener {
    final TTDrawFeedAd drawAd;
    final CsjDrawAdLoader loader;

    public DrawFeedRenderListener(final CsjDrawAdLoader loader, final TTDrawFeedAd drawAd) {
        this.loader = loader;
        this.drawAd = drawAd;
    }

    public final void onAdClick() {
        AdLogger.log(CsjDrawAdLoader.getSimpleName(this.loader) + "___onAdClick", this.loader.getLoadAd());
        final AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onClick();
        }
    }

    public final void onAdShow() {
        AdLogger.log(CsjDrawAdLoader.getSimpleName(this.loader) + "___onAdShow", this.loader.getLoadAd());
        final AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onShow();
        }
    }

    public final void onRenderFail(final View view, final String msg, final int code) {
        AdLogger.log(CsjDrawAdLoader.getSimpleName(this.loader) + "___onRenderFail___code=" + code + ",message=" + msg, this.loader.getLoadAd());
        // A failed render still adds an entry, with a null view and a null second argument, so a
        // failure counts toward the list just as a success does.
        this.loader.getAdViewList().add(new NativeAdView(null, null));
        CsjDrawAdLoader.onMediaViewLoaded(this.loader, CsjDrawAdLoader.getAdDrawList(this.loader));
    }

    public final void onRenderSuccess(final View view, final float width, final float height, final boolean isExpress) {
        AdLogger.log(CsjDrawAdLoader.getSimpleName(this.loader) + "___onRenderSuccess", this.loader.getLoadAd());
        // On success the entry holds the ad's own view with 0 as its second argument.
        this.loader.getAdViewList().add(new NativeAdView(this.drawAd.getAdView(), 0));
        CsjDrawAdLoader.onMediaViewLoaded(this.loader, CsjDrawAdLoader.getAdDrawList(this.loader));
    }
}
