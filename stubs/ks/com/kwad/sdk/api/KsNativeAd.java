// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class KsNativeAd {
    public String getActionDescription() { return null; }
    public String getAdDescription() { return null; }
    public String getAdSourceLogoUrl(int p0) { return null; }
    public String getAppIconUrl() { return null; }
    public String getAppName() { return null; }
    public String getAppVersion() { return null; }
    public String getCorporationName() { return null; }
    public int getECPM() { return 0; }
    public java.util.List<com.kwad.sdk.api.Image> getImageList() { return null; }
    public int getMaterialType() { return 0; }
    public String getProductName() { return null; }
    public android.view.View getVideoView(android.content.Context p0, com.kwad.sdk.api.KsAdVideoPlayConfig p1) { return null; }
    public void registerViewForInteraction(android.view.ViewGroup p0, java.util.List<android.view.View> p1, com.kwad.sdk.api.KsNativeAd.AdInteractionListener p2) {  }
    public void reportAdExposureFailed(int p0, com.kwad.sdk.api.model.AdExposureFailedReason p1) {  }
    public void setBidEcpm(int p0, int p1) {  }
    public void setVideoPlayListener(com.kwad.sdk.api.KsNativeAd.VideoPlayListener p0) {  }
    public interface AdInteractionListener {
        default boolean handleDownloadDialog(android.content.DialogInterface.OnClickListener p0) { return false; }
        default void onAdClicked(android.view.View p0, com.kwad.sdk.api.KsNativeAd p1) {  }
        default void onAdShow(com.kwad.sdk.api.KsNativeAd p0) {  }
        default void onDownloadTipsDialogDismiss() {  }
        default void onDownloadTipsDialogShow() {  }
    }
    public interface VideoPlayListener {
        default void onVideoPlayComplete() {  }
        default void onVideoPlayError(int p0, int p1) {  }
        default void onVideoPlayPause() {  }
        default void onVideoPlayReady() {  }
        default void onVideoPlayResume() {  }
        default void onVideoPlayStart() {  }
    }
}
