// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: what an interstitial load reports.
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.utils.AdError;

public interface InterstitialAdLoadListener {
    void onLoadSuccess(InterstitialAd interstitialAd);

    void onLoadFail(AdError adError);

    void onRenderSuccess(InterstitialAd interstitialAd);

    void onAdFail(InterstitialAd interstitialAd, AdError adError, int code);
}
