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
    public void loadCustomNetworkAd(android.content.Context context, java.util.Map<String,Object> serverExtra, java.util.Map<String,Object> localExtra) {  }
    // members the CJ library calls
    public void notifyAdClicked() {  }
    public void notifyAdDislikeClick() {  }
    public void notifyAdImpression() {  }
    public void notifyAdVideoEnd() {  }
    public void notifyAdVideoStart() {  }
    public void onAdCacheLoaded() {  }
    public void onAdCacheLoaded(cj.mobile.help.topon.NativeAdExt nativeAd) {  }
    public void onAdLoadError(String errorCode, String errorMsg) {  }
    public void setAdChoiceIconUrl(String adChoiceIconUrl) {  }
    public void setCallToActionText(String callToActionText) {  }
    public void setDescriptionText(String descriptionText) {  }
    public void setIconImageUrl(String iconImageUrl) {  }
    public void setImageUrlList(java.util.List<String> imageUrlList) {  }
    public void setMainImageHeight(int mainImageHeight) {  }
    public void setMainImageUrl(String mainImageUrl) {  }
    public void setMainImageWidth(int mainImageWidth) {  }
    public void setTitle(String title) {  }
}
