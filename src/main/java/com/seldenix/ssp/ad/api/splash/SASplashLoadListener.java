package com.seldenix.ssp.ad.api.splash;

import java.util.Map;

public interface SASplashLoadListener {
    void onAdFailedReceived(int errCode, String errMsg, Map<String, Integer> adnErrorCodeMap);

    void onSplashAdLoaded(SASplashAd splashAd);
}
