// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.windmill.sdk.splash;

import java.util.*;

public interface WMSplashAdListener {
    default void onSplashAdClicked(com.windmill.sdk.models.AdInfo p0) {  }
    default void onSplashAdFailToLoad(com.windmill.sdk.WindMillError p0, String p1) {  }
    default void onSplashAdFailToPresent(com.windmill.sdk.WindMillError p0, String p1) {  }
    default void onSplashAdSuccessLoad(String p0) {  }
    default void onSplashAdSuccessPresent(com.windmill.sdk.models.AdInfo p0) {  }
    default void onSplashClosed(com.windmill.sdk.models.AdInfo p0, com.windmill.sdk.splash.IWMSplashEyeAd p1) {  }
}
