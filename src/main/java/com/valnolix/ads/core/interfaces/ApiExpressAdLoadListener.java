package com.valnolix.ads.core.interfaces;

import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.modle.AdError;

/** What an ad's controller tells its owner: loaded or not, shown, clicked, closed, or not shown. */
public interface ApiExpressAdLoadListener {
    void onAdLoaded(AdController controller);

    void onNoAd(AdError error);

    void onAdPresent();

    void onAdClicked();

    void onAdDismissed();

    void onShowError(AdError error);
}
