package com.milavex.sdk.core;

/** One ad as the ad server answers it. */
public class MilaVexAdData {
    public String adId;
    public String title;
    public String description;
    /** Bid price in cents. */
    public int price;
    /** Express ads come with a rendered view; self-render ones give only their material. */
    public boolean express;
    /** Video length in seconds; 0 without video. */
    public int videoDuration;
}
