/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: banner events.
 */
package com.dydroid.ads.c.banner;

import com.dydroid.ads.c.ADError;

public interface BannerADListener {
    void onAdClicked();

    void onAdShow();

    void onAdExposure();

    void onAdDismissed();

    void onADError(ADError adError);
}
