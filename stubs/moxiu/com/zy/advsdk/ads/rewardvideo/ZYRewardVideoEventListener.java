// Stand-in for the Moxiu (ZY) SDK's reward video events.
package com.zy.advsdk.ads.rewardvideo;

import com.zy.advsdk.ads.ZYError;

public interface ZYRewardVideoEventListener {
    void onADLoaded();

    void onADFailed(ZYError error);

    void onADError(ZYError error);

    void onADExposed();

    void onADClicked();

    void onADClosed();

    void onVideoComplete();

    void onRewards();
}
