/*
 * Forwards express ad events to the wrapper's action listener, logging each one first with the
 * wrapper's name and load record. Clicks, shows and render failures reach the listener, while a
 * successful render is only logged.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class  ExpressAdInteractionCallback implements TTNativeExpressAd.ExpressAdInteractionListener {
    final TtExpressAdWrapper loader;

    public ExpressAdInteractionCallback( TtExpressAdWrapper wrapper) {
        loader = wrapper;
    }


    public final void onAdClicked(View view,int  type) {
        AdLog.logAd(loader.getSimpleName() + "___onAdClicked", loader.getLoadAd());
        // The listener is fetched on each event, and when it is null the event is only logged.
        AdActionListener adInteractionCallback = loader.getAdListener();
        if (adInteractionCallback != null) {
            adInteractionCallback.onClick();
        }
    }


    public final void onAdShow(View view,int type) {
        AdLog.logAd(loader.getSimpleName() + "___onAdShow", loader.getLoadAd());
        AdActionListener adInteractionCallback = loader.getAdListener();
        if (adInteractionCallback != null) {
            adInteractionCallback.onShow();
        }
    }


    public final void onRenderFail(View view, String msg, int code) {
        // The text joins msg and code into one string, e.g. msg "timeout" and code 40 give
        // "error=timeout,message=40", and the same text goes to onShowFail.
        AdLog.logAd(loader.getSimpleName() + "___onRenderFail___error=" + msg + ",message=" + code, loader.getLoadAd());
        AdActionListener adInteractionCallback = loader.getAdListener();
        if (adInteractionCallback != null) {
            adInteractionCallback.onShowFail("error=" + msg + ",message=" + code);
        }
    }


    public final void onRenderSuccess(View view, float width, float height) {
        AdLog.logAd(loader.getSimpleName() + "___onRenderSuccess", loader.getLoadAd());
    }
}
