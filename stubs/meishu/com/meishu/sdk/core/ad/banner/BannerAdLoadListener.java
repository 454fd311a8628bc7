// Stand-in for the Meishu SDK's (com.meishu.sdk) banner load listener.
package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.utils.AdError;

public interface BannerAdLoadListener {
    void onLoadSuccess(IBannerAd ad);

    void onLoadFail(AdError error);

    void onRenderSuccess(IBannerAd ad);

    void onAdFail(IBannerAd ad, AdError error, int code);
}
