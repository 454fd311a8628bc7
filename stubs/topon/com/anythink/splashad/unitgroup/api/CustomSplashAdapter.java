// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.splashad.unitgroup.api;

import java.util.*;

public class CustomSplashAdapter {
    public com.anythink.splashad.unitgroup.api.CustomSplashEventListener mImpressionListener;
    public com.anythink.core.api.ATCustomLoadListener mLoadListener;
    public void destory() {  }
    public String getNetworkName() { return null; }
    public String getNetworkPlacementId() { return null; }
    public String getNetworkSDKVersion() { return null; }
    public boolean isAdReady() { return false; }
    public void loadCustomNetworkAd(android.content.Context p0, java.util.Map<String,Object> p1, java.util.Map<String,Object> p2) {  }
    public void onAdCacheLoaded() {  }
    public void onAdLoadError(String p0, String p1) {  }
    public void onSplashAdClicked() {  }
    public void onSplashAdDismiss() {  }
    public void onSplashAdShow() {  }
    public void show(android.app.Activity p0, android.view.ViewGroup p1) {  }
    public boolean startBiddingRequest(android.content.Context p0, java.util.Map<String,Object> p1, java.util.Map<String,Object> p2, com.anythink.core.api.ATBiddingListener p3) { return false; }
}
