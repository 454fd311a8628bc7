package com.obdavio.adsdk.lib.interf;

import android.view.ViewGroup;

import com.obdavio.adsdk.lib.model.AdError;

public interface PtgSplashAd extends PtgBidAd {
    boolean isReady();

    void showAd(ViewGroup container);

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdShow();

        void onAdSkip();

        void onAdTimeOver();

        void onAdClicked();

        /** The splash went away other than by skip or time over; dismissClickArea tells where. */
        void onDismiss(int dismissClickArea);

        void onRenderSuccess();

        void onRenderError(AdError adError);
    }
}
