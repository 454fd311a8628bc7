package com.ja.adx.lorvero.biz.core;

import java.util.List;

/** One ad as the ADX server answers it. */
public class LorveRoAdData {
    public String adId;
    public String title;
    public String desc;
    public String imageUrl;
    public List<String> imageUrls;
    public boolean video;
    /** Bid price in cents. */
    public int bidPrice;
    /** How long the ad stays valid after it is received, ms. */
    public long validMs;
    public long receivedAt;
    /** Landing page opened on click. */
    public String landingUrl;
}
