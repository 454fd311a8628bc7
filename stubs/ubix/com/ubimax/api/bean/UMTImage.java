// Stand-in for the UBiX mediation host (com.ubimax): one image of a native ad.
package com.ubimax.api.bean;

public class UMTImage {
    public final String url;
    public final int width;
    public final int height;

    public UMTImage(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public UMTImage(String url) {
        this(url, 0, 0);
    }
}
