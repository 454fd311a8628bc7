// Stand-in for the GroMore mediation (CSJ com.bytedance.sdk.openadsdk.mediation), the host of custom network adapters: one native ad of a custom loader: its material as the app reads it, and its events, passed
// on through the loader to the host.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.List;

public abstract class MediationCustomNativeAd {
    MediationCustomNativeLoader loader;
    double biddingPrice = -1;
    private boolean expressAd;
    private String title;
    private String description;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private String actionText;
    private String source;
    private java.util.Map<String, Object> mediaExtraInfo;

    private void event(String e) {
        if (loader != null) loader.event(e);
    }

    public void setExpressAd(boolean v) { expressAd = v; }
    public boolean isExpressAd() { return expressAd; }
    public void setBiddingPrice(double price) { biddingPrice = price; }
    public void setTitle(String v) { title = v; }
    public String getTitle() { return title; }
    public void setDescription(String v) { description = v; }
    public void setImageUrl(String v) { imageUrl = v; }
    public void setImageWidth(int v) { imageWidth = v; }
    public int getImageWidth() { return imageWidth; }
    public void setImageHeight(int v) { imageHeight = v; }
    public int getImageHeight() { return imageHeight; }
    public void setActionText(String v) { actionText = v; }
    public void setImageList(List<String> v) { }
    public void setInteractionType(int v) { }
    public void setAdImageMode(int v) { }
    public void setNativeAdAppInfo(MediationNativeAdAppInfo v) { }
    public void setSource(String v) { source = v; }
    public void setMediaExtraInfo(java.util.Map<String, Object> v) { mediaExtraInfo = v; }
    public String getVideoUrl() { return null; }

    /** Ready unless the network says otherwise. */
    public com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus isReadyCondition() {
        return com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    public View getVideoView() { return null; }
    public View getExpressView() { return null; }

    public void render() {
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> dislikeViews, MediationViewBinder binder) {
    }

    public void onDestroy() {
    }

    public void callAdShow() { event("show"); }
    public void callAdClick() { event("click"); }
    public void callDislikeSelected(int position, String value) { event("dislike " + value); }
    public void callDislikeShow() { event("dislike show"); }
    public void callDislikeCancel() { event("dislike cancel"); }
    public void callVideoStart() { event("video start"); }
    public void callVideoCompleted() { event("video complete"); }
    public void callRenderSuccess(float width, float height) { event("render success"); }
    public void callRenderFail(View view, int code, String msg) { event("render failed " + code + " " + msg); }

    // members the CJ library calls
    public boolean hasDislike() { return false; }
}
