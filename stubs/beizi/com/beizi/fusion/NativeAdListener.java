// Stand-in for the BeiZi ad SDK's feed (native express) listener.
package com.beizi.fusion;

import android.view.View;

public interface NativeAdListener {
    default void onAdLoaded(View view) {}

    default void onAdFailed(int errorCode) {}

    default void onAdShown() {}

    default void onAdClick() {}

    default void onAdClosed() {}

    default void onAdClosed(View view) {}
}
