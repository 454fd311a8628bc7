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
    /** The splash prompt: 1 shake, 2 click, 3 slide, 5 turn the phone, 6 mixed. */
    public int interactStyle = 2;
    /** Landing page opened on click. */
    public String landingUrl;
}
