// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class KsContentPage {
    public androidx.fragment.app.Fragment getFragment() { return null; }
    public void setAddSubEnable(boolean p0) {  }
    public void setPageListener(com.kwad.sdk.api.KsContentPage.PageListener p0) {  }
    public void setVideoListener(com.kwad.sdk.api.KsContentPage.VideoListener p0) {  }
    public static class ContentItem {
    }
    public interface PageListener {
        default void onPageEnter(com.kwad.sdk.api.KsContentPage.ContentItem p0) {  }
        default void onPageLeave(com.kwad.sdk.api.KsContentPage.ContentItem p0) {  }
        default void onPagePause(com.kwad.sdk.api.KsContentPage.ContentItem p0) {  }
        default void onPageResume(com.kwad.sdk.api.KsContentPage.ContentItem p0) {  }
    }
    public interface VideoListener {
        default void onVideoPlayCompleted(com.kwad.sdk.api.KsContentPage.ContentItem p0) {  }
        default void onVideoPlayError(com.kwad.sdk.api.KsContentPage.ContentItem p0, int p1, int p2) {  }
        default void onVideoPlayPaused(com.kwad.sdk.api.KsContentPage.ContentItem p0) {  }
        default void onVideoPlayResume(com.kwad.sdk.api.KsContentPage.ContentItem p0) {  }
        default void onVideoPlayStart(com.kwad.sdk.api.KsContentPage.ContentItem p0) {  }
    }
}
