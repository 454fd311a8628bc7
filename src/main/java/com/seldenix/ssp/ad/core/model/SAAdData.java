package com.seldenix.ssp.ad.core.model;

/**
 * One ad as the ad server answers it.
 */
public class SAAdData {
    public String adId;
    public String posId;
    public String format;
    public String title;
    public String description;
    public String ctaText;
    /** Price in cents (CNY), as text. */
    public String ecpm;
    /** Video length in seconds; 0 for an ad without video. */
    public int videoDuration;
    public String rewardName;
    public int rewardAmount;
}
