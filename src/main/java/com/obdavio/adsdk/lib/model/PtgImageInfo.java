package com.obdavio.adsdk.lib.model;

/** One image of an ad's material. */
public class PtgImageInfo {
    private final String imageUrl;

    public PtgImageInfo(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
