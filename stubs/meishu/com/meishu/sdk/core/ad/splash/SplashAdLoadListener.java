// Stand-in for the Meishu SDK's (com.meishu.sdk) splash load listener: the loaded ad is handed
// over as an Object (an ISplashAd).
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.utils.AdError;

public interface SplashAdLoadListener {
    void onLoadSuccess(Object ad);

    void onRenderSuccess(Object ad);

    void onLoadFail(AdError error);

    void onAdFail(Object ad, AdError error, int code);
}
