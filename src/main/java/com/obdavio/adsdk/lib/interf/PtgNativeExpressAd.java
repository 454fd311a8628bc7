package com.obdavio.adsdk.lib.interf;

import android.view.View;

import com.obdavio.adsdk.lib.model.AdError;

public interface PtgNativeExpressAd extends PtgBidAd {
    /** Loaded, not destroyed and not expired. */
    boolean isReady();

    /** The rendered view; null before render(). */
    View getExpressAdView();

    void render();

    void setExpressInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onRenderSuccess(View view);

        void onRenderFail(AdError adError);
    }
}
