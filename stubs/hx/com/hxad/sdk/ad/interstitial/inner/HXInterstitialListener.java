// Stand-in for the HuiX ads SDK, com.hxad: the events an ad plays.
package com.hxad.sdk.ad.interstitial.inner;

import java.util.*;

public interface HXInterstitialListener {
    default void onAdClicked() {  }
    default void onAdClosed() {  }
    default void onAdExposeFailed(com.hxad.sdk.model.HXErrorInfo error) {  }
    default void onAdExposed() {  }
    default void onAdLoadFailed(com.hxad.sdk.model.HXErrorInfo error) {  }
    default void onAdLoadSucceed() {  }
}
