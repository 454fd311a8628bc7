/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: splash events.
 */
package com.dydroid.ads.c.splash;

import com.dydroid.ads.c.ADError;

public interface SplashADListener {
    void onADDismissed();

    void onADLoaded();

    void onADError(ADError error);

    void onADClicked();

    void onADShow();

    void onADExposure();

    void onADSkip();
}
