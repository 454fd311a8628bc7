// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.nativead.unitgroup.api;

import java.util.*;

public class CustomNativeAd extends com.anythink.core.api.BaseAd {
    public void destroy() {  }
    public android.view.View getAdMediaView(Object[] p0) { return null; }
    public boolean isNativeExpress() { return false; }
    public void notifyAdClicked() {  }
    public void notifyAdDislikeClick() {  }
    public void notifyAdImpression() {  }
    public void notifyAdVideoEnd() {  }
    public void notifyAdVideoStart() {  }
    public void prepare(android.view.View p0, com.anythink.nativead.api.ATNativePrepareInfo p1) {  }
    public void setAdAppInfo(com.anythink.core.api.ATAdAppInfo p0) {  }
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
