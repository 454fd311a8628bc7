package cj.mobile.content.shortvideo;

import android.view.View;

/** One short video (id and URL), or an ad row holding the ad's view. */
public class ShortVideoBean {
    private String id;
    private String videoUrl;
    private View ad;

    public ShortVideoBean() {
    }

    public ShortVideoBean(String id, String videoUrl) {
        this.id = id;
        this.videoUrl = videoUrl;
    }

    /** An ad row showing view. */
    public ShortVideoBean(View view) {
        this.ad = view;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public View getAd() {
        return ad;
    }

    public void setAd(View ad) {
        this.ad = ad;
    }

}
