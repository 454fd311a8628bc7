// Stand-in for the Magic ad SDK's interstitial listener.
package com.teltalor.magic.mgc.ad.interstitial;

import com.teltalor.magic.mgc.manage.MagicAdError;
import java.util.Map;

public interface MagicInterstitialListener {
    void onMgcInterstitialAdLoaded(MagicInterstitialAd ad);

    void onMgcInterstitialAdError(MagicInterstitialAd ad, MagicAdError error);

    void onMgcInterstitialAdData(MagicInterstitialAd ad, Map<Object, Object> data);

    void onMgcInterstitialAdShow(MagicInterstitialAd ad);

    void onMgcInterstitialAdDidExposure(MagicInterstitialAd ad);

    void onMgcInterstitialAdVideoStart(MagicInterstitialAd ad);

    void onMgcInterstitialAdVideoEnd(MagicInterstitialAd ad);

    void onMgcInterstitialAdVideoError(MagicInterstitialAd ad, String code, String msg);

    void onMgcInterstitialAdClick(MagicInterstitialAd ad);

    void onMgcInterstitialAdClose(MagicInterstitialAd ad);

    void onMgcInterstitialAdDidFinish(MagicInterstitialAd ad);

    void onMgcInterstitialAdHidden(MagicInterstitialAd ad);
}
