package com.obdavio.adsdk.lib.interf;

import android.app.Activity;

import com.obdavio.adsdk.lib.model.AdError;

public interface PtgInteractionAd extends PtgBidAd {
    boolean isReady();

    void showInteractionAd(Activity activity);

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onRenderError(AdError adError);
    }
}
