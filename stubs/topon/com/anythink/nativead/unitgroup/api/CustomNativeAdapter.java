/*
 * Stand-in for the TopOn (AnyThink) SDK: the base of a custom native adapter. The host (ATNative
 * through PlacementHost) creates it from its settings, loads or bids through it, and takes the
 * CustomNativeAd it hands to its load or bidding listener.
 */
package com.anythink.nativead.unitgroup.api;

import java.util.*;

public class CustomNativeAdapter extends com.anythink.core.api.ATBaseAdAdapter {
    public void destory() {  }
    public String getNetworkName() { return null; }
    public String getNetworkPlacementId() { return null; }
    public String getNetworkSDKVersion() { return null; }
    public boolean isAdReady() { return true; }
    public void loadCustomNetworkAd(android.content.Context p0, java.util.Map<String,Object> p1, java.util.Map<String,Object> p2) {  }
    // members the CJ library calls
    public void notifyAdClicked() {  }
    public void notifyAdDislikeClick() {  }
    public void notifyAdImpression() {  }
    public void notifyAdVideoEnd() {  }
    public void notifyAdVideoStart() {  }
    public void onAdCacheLoaded() {  }
    public void onAdCacheLoaded(cj.mobile.help.topon.NativeAdExt p0) {  }
    public void onAdLoadError(String p0, String p1) {  }
    public void setAdChoiceIconUrl(String p0) {  }
    public void setCallToActionText(String p0) {  }
    public void setDescriptionText(String p0) {  }
    public void setIconImageUrl(String p0) {  }
    public void setImageUrlList(java.util.List<String> p0) {  }
    public void setMainImageHeight(int p0) {  }
    public void setMainImageUrl(String p0) {  }
    public void setMainImageWidth(int p0) {  }
    public void setTitle(String p0) {  }
}
