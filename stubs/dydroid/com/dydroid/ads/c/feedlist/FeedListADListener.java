/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: express feed events.
 */
package com.dydroid.ads.c.feedlist;

import com.dydroid.ads.c.ADError;

import java.util.List;

public interface FeedListADListener {
    void onAdLoaded(List<ADView> list);

    void onAdRenderSuccess(ADView adView);

    void onAdClicked(ADView adView);

    void onAdDismissed(ADView adView);

    void onADExposed(ADView adView);

    void onVideoLoad();

    void onVideoPause();

    void onVideoStart();

    void onADError(ADError adError);
}
