package com.fl.saas.adx.api.mixNative;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.View;

import java.util.Collections;
import java.util.List;

/** The material of an FL native ad: texts, image urls and its media view (type 1: one image). */
public class NativeMaterial {
    private final String title;
    private final String imageUrl;
    private final View mediaView;

    NativeMaterial(String title, String imageUrl, View mediaView) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.mediaView = mediaView;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return title;
    }

    public String getCallToAction() {
        return "查看详情";
    }

    public String getMainImageUrl() {
        return imageUrl;
    }

    /** The main image's size in px: before layout, the size the media view measures to. */
    public Size getSize() {
        if (mediaView.isLaidOut()) return new Size(mediaView.getWidth(), mediaView.getHeight());
        mediaView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return new Size(mediaView.getMeasuredWidth(), mediaView.getMeasuredHeight());
    }

    public String getIconUrl() {
        return imageUrl;
    }

    public List<String> getImageUrlList() {
        return Collections.singletonList(imageUrl);
    }

    public Bitmap getAdLogo() {
        return null;
    }

    /** The ad mark's image url; FL's answers carry none. */
    public String getAdLogoUrl() {
        return null;
    }

    public View getAdMediaView() {
        return mediaView;
    }

    /** An image ad has no video: no url, no duration. */
    public String getVideoUrl() {
        return null;
    }

    public int getVideoDuration() {
        return 0;
    }

    public int getAdType() {
        return 1;
    }

    public boolean isNativeAppAd() {
        return false;
    }

    public NativeAdAppInfo getAdAppInfo() {
        return null;
    }
}
