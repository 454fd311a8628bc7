package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Forwards banner express events. Render failure is treated as a show failure, while render
 * success is only logged.
 */
public final class  ExpressAdInteractionCallback implements TTNativeExpressAd.ExpressAdInteractionListener {
    final BannerAdLoaderD loader;

    public ExpressAdInteractionCallback( BannerAdLoaderD bannerAdLoaderD) {
        loader = bannerAdLoaderD;
    }


    public final void onAdClicked(View view,int  type) {
        AdLog.logAd(BannerAdLoaderD.getSimpleName(loader) + "___onAdClicked", loader.getLoadAd());
        AdInteractionCallback adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onClick();
        }
    }


    public final void onAdShow(View view,int i) {
        AdLog.logAd(BannerAdLoaderD.getSimpleName(loader) + "___onAdShow", loader.getLoadAd());
        AdInteractionCallback adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onShow();
        }
    }


    /**
     * The same text as the log line goes to onShowFail, with the string first and the int second.
     */
    public final void onRenderFail(View view, String str, int i) {
        AdLog.logAd(BannerAdLoaderD.getSimpleName(loader) + "___onRenderFail___error=" + str + ",message=" + i, loader.getLoadAd());
        AdInteractionCallback adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onShowFail("error=" + str + ",message=" + i);
        }
    }


    /**
     * Only logs. The show is reported later, from onAdShow.
     */
    public final void onRenderSuccess(View view, float f, float f2) {
        AdLog.logAd(BannerAdLoaderD.getSimpleName(loader) + "___onRenderSuccess", loader.getLoadAd());
    }
}
