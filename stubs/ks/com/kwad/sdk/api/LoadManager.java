// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class LoadManager {
    public void loadConfigFeedAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.FeedAdListener p1) {  }
    public com.kwad.sdk.api.KsContentPage loadContentPage(com.kwad.sdk.api.KsScene p0) { return null; }
    public void loadDrawAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.DrawAdListener p1) {  }
    public void loadFullScreenVideoAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.FullScreenVideoAdListener p1) {  }
    public void loadInterstitialAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.InterstitialAdListener p1) {  }
    public void loadNativeAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.NativeAdListener p1) {  }
    public void loadRewardVideoAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener p1) {  }
    public void loadSplashScreenAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener p1) {  }
}
