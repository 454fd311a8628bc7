// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public class NativeResponse {
    public void biddingFail(java.util.LinkedHashMap<String,Object> p0, com.baidu.mobads.sdk.api.BiddingListener p1) {  }
    public void biddingSuccess(java.util.LinkedHashMap<String,Object> p0, com.baidu.mobads.sdk.api.BiddingListener p1) {  }
    public int getAdActionType() { return 0; }
    public String getAdLogoUrl() { return null; }
    public String getAppVersion() { return null; }
    public String getBrandName() { return null; }
    public String getDesc() { return null; }
    public String getECPMLevel() { return null; }
    public String getIconUrl() { return null; }
    public String getImageUrl() { return null; }
    public int getMainPicHeight() { return 0; }
    public int getMainPicWidth() { return 0; }
    public int getMaterialType() { return 0; }
    public java.util.List<String> getMultiPicUrls() { return null; }
    public String getPublisher() { return null; }
    public String getTitle() { return null; }
    public void registerViewForInteraction(android.view.View p0, java.util.List<android.view.View> p1, Object p2, com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener p3) {  }
    public interface AdInteractionListener {
        default void onADExposed() {  }
        default void onADExposureFailed(int p0) {  }
        default void onADStatusChanged() {  }
        default void onAdClick() {  }
        default void onAdUnionClick() {  }
    }
    public static class MaterialType {
        public static final int HTML = 3;
        public static final int NORMAL = 1;
        public static final int VIDEO = 2;
    }
}
