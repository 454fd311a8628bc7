// Stand-in for the Moxiu (ZY) SDK's interstitial events.
package com.zy.advsdk.ads.interstitial;

import com.zy.advsdk.ads.ZYError;

public interface ZYInterstitialEventListener {
    void onReceive();

    void onError(ZYError error);

    void onClosed();

    void onADExposed();

    void onADClicked();
}
