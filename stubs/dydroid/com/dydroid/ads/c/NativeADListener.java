/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: events of a bound feed ad.
 */
package com.dydroid.ads.c;

public interface NativeADListener {
    void onADExposed();

    void onADClicked();

    void onADError(ADError adError);
}
