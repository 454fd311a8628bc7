// Stand-in for the Meishu SDK's (com.meishu.sdk) splash interaction listener: the ad's interaction
// events and its countdown.
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.InteractionListener;

public interface SplashInteractionListener extends InteractionListener {
    void onSkip();

    void onTimeOver();

    void onTick(long leftMillisecond);
}
