// Stand-in for the Moxiu (ZY) SDK's splash events.
package com.zy.advsdk.ads.splash;

import com.zy.advsdk.ads.ZYError;

public interface ZYSplashEventListener {
    void onADLoaded();

    void onADPresent();

    void onADFailed(ZYError error);

    void onADExposed();

    void onADTick(long millisLeft);

    void onADClicked();

    void onDismissed();
}
