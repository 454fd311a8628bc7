// Stand-in for the Meishu SDK's (com.meishu.sdk) rewarded video load listener: the loaded ad is
// handed over as an Object (a RewardVideoAd).
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.utils.AdError;

public interface RewardAdLoadListener {
    void onLoadSuccess(Object ad);

    void onRenderSuccess(Object ad);

    void onLoadFail(AdError error);

    void onAdFail(Object ad, AdError error, int code);
}
