// Stand-in for Baidu's (com.baidu.mobads) express feed ad: render makes a plain view at once (the
// ad's view from then on) and answers on the main thread with it; the view's attachment to a
// window is its exposure; a click on it is a click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class ExpressResponse extends BidAd {
    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);
    }

    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    private final Context context;
    private ExpressInteractionListener interactionListener;
    private ExpressCloseListener closeListener;
    private ExpressDislikeListener dislikeListener;
    private View view;

    ExpressResponse(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) { interactionListener = listener; }

    public void setAdCloseListener(ExpressCloseListener listener) { closeListener = listener; }

    public void setAdDislikeListener(ExpressDislikeListener listener) { dislikeListener = listener; }

    public View getExpressAdView() { return view; }

    public void render() {
        view = StandIn.adView(context, "Baidu express " + adPlaceId,
                v -> { if (interactionListener != null) interactionListener.onAdClick(); });
        StandIn.onAttach(view, () -> { if (interactionListener != null) interactionListener.onAdExposed(); });
        StandIn.post(() -> { if (interactionListener != null) interactionListener.onAdRenderSuccess(view, -1, -2); });
    }

    public void destroy() { StandIn.remove(view); }

    // members the CJ library calls
}
