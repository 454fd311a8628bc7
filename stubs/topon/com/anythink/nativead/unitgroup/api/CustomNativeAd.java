/*
 * Stand-in for the TopOn (AnyThink) SDK: a native ad that a custom adapter hands the host (or TopOn's
 * own ad): its material, its view binding (prepare) and its events, which the notify* calls pass on
 * to the host's NativeAd.
 */
package com.anythink.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativeMaterial;

import java.util.List;

public class CustomNativeAd extends com.anythink.core.api.BaseAd implements ATNativeMaterial {
    /** Host side: where the ad's events go (impression, click, dislike, videoStart, videoEnd). */
    public interface HostEvents {
        void onEvent(String event);
    }

    private HostEvents hostEvents;
    private String title, descriptionText, iconImageUrl, mainImageUrl, callToActionText, adChoiceIconUrl, videoUrl;
    private List<String> imageUrlList;
    private int mainImageWidth, mainImageHeight, nativeAdInteractionType;
    private double videoDuration;
    private com.anythink.core.api.ATAdAppInfo adAppInfo;

    public void setHostEvents(HostEvents hostEvents) { this.hostEvents = hostEvents; }

    private void event(String event) {
        if (hostEvents != null) hostEvents.onEvent(event);
    }

    public void destroy() { hostEvents = null; }
    public View getAdMediaView(Object... objects) { return null; }
    public boolean isNativeExpress() { return false; }
    public void notifyAdClicked() { event("click"); }
    public void notifyAdDislikeClick() { event("dislike"); }
    public void notifyAdImpression() { event("impression"); }
    public void notifyAdVideoEnd() { event("videoEnd"); }
    public void notifyAdVideoStart() { event("videoStart"); }
    /** Binds the ad to its views; a custom ad binds its own clicks. */
    public void prepare(View view, com.anythink.nativead.api.ATNativePrepareInfo info) {  }
    public void registerDownloadConfirmListener() {  }
    public void clear(View view) {  }
    public Bitmap getAdLogo() { return null; }
    public boolean isValid() { return true; }
    /** A container of the network's own that the host puts the ad's content in, or null. */
    public ViewGroup getCustomAdContainer() { return null; }

    public void setAdAppInfo(com.anythink.core.api.ATAdAppInfo adAppInfo) { this.adAppInfo = adAppInfo; }
    public void setAdChoiceIconUrl(String adChoiceIconUrl) { this.adChoiceIconUrl = adChoiceIconUrl; }
    public void setCallToActionText(String callToActionText) { this.callToActionText = callToActionText; }
    public void setDescriptionText(String descriptionText) { this.descriptionText = descriptionText; }
    public void setIconImageUrl(String iconImageUrl) { this.iconImageUrl = iconImageUrl; }
    public void setImageUrlList(java.util.List<String> imageUrlList) { this.imageUrlList = imageUrlList; }
    public void setMainImageHeight(int mainImageHeight) { this.mainImageHeight = mainImageHeight; }
    public void setMainImageUrl(String mainImageUrl) { this.mainImageUrl = mainImageUrl; }
    public void setMainImageWidth(int mainImageWidth) { this.mainImageWidth = mainImageWidth; }
    public void setTitle(String title) { this.title = title; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public void setVideoDuration(double videoDuration) { this.videoDuration = videoDuration; }
    public void setNativeInteractionType(int interactionType) { nativeAdInteractionType = interactionType; }

    @Override public String getTitle() { return title; }
    @Override public String getDescriptionText() { return descriptionText; }
    @Override public String getIconImageUrl() { return iconImageUrl; }
    @Override public String getMainImageUrl() { return mainImageUrl; }
    @Override public int getMainImageWidth() { return mainImageWidth; }
    @Override public int getMainImageHeight() { return mainImageHeight; }
    @Override public List<String> getImageUrlList() { return imageUrlList; }
    @Override public String getCallToActionText() { return callToActionText; }
    @Override public String getAdChoiceIconUrl() { return adChoiceIconUrl; }
    @Override public int getNativeAdInteractionType() { return nativeAdInteractionType; }
    public String getVideoUrl() { return videoUrl; }
    public double getVideoDuration() { return videoDuration; }
    public com.anythink.core.api.ATAdAppInfo getAdAppInfo() { return adAppInfo; }
}
