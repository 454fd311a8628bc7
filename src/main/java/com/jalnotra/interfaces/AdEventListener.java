package com.jalnotra.interfaces;

import com.jalnotra.ad.AdHelper;

/**
 * Events of one ad view (banner, spread, interstitial) as the view reports them to its manager.
 */
public interface AdEventListener {
    void onAdClicked(AdHelper view);

    void onAdDisplayed(AdHelper view);

    void onAdReady(AdHelper view);

    void onAdRecieved(AdHelper view);

    void onAdRecieveFailed(AdHelper view, String error);

    void onAdClosedAd(AdHelper view);

    void onAdSpreadPrepareClosed();

    void onRenderSuccess();
}
