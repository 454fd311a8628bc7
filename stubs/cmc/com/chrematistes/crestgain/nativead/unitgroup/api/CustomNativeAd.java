// Stand-in for the CMC ad SDK (com.chrematistes.crestgain): a native ad that a custom network hands the host:
// its material, its view binding (prepare) and its events, which the notify* calls pass on to the host.
package com.chrematistes.crestgain.nativead.unitgroup.api;

import android.view.View;

import com.chrematistes.crestgain.core.api.CMCAdAppInfo;
import com.chrematistes.crestgain.nativead.api.CMCNativePrepareInfo;

import java.util.List;

public abstract class CustomNativeAd {
    /** "1" video, "2" picture. */
    protected String mAdSourceType;
    private List<String> imageUrlList;
    private String videoUrl;
    CMCCustomAdnLoader host;

    private void event(String event) {
        if (host != null) host.event(event);
    }

    public void setImageUrlList(List<String> urls) { imageUrlList = urls; }

    public void setVideoUrl(String url) { videoUrl = url; }

    /** The ad's own view (a rendered express ad), or null. */
    public View getAdMediaView(Object... initData) { return null; }

    public String getTitle() { return null; }

    public String getDescriptionText() { return null; }

    public String getCallToActionText() { return null; }

    public String getMainImageUrl() { return null; }

    public String getIconImageUrl() { return null; }

    public String getAdFrom() { return null; }

    public CMCAdAppInfo getAdAppInfo() { return null; }

    public int getNativeAdInteractionType() { return 0; }

    /** Binds the ad to the app's layout; a custom ad binds its own clicks. */
    public void prepare(View view, CMCNativePrepareInfo info) {
    }

    public void destroy() {
        host = null;
    }

    public void notifyAdImpression() { event("show"); }

    public void notifyAdClicked() { event("click"); }

    public void notifyAdDislikeClick() { event("dislike"); }
}
