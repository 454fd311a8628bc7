// Stand-in for the UBiX mediation host (com.ubimax): the video of a native ad.
package com.ubimax.api.bean;

public class UMTVideo {
    public String url;
}
