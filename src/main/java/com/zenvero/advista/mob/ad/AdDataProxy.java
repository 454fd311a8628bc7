package com.zenvero.advista.mob.ad;

import com.zenvero.advista.entity.BidResponseEntity;

/** One loaded slot: its id and the server's response, read through its first ad. */
public class AdDataProxy {
    public final String spaceId;
    public final BidResponseEntity response;

    public AdDataProxy(String spaceId, BidResponseEntity response) {
        this.spaceId = spaceId;
        this.response = response;
    }

    private BidResponseEntity.AdsBean ad() {
        return AdDataUtil.getFirstAd(response);
    }

    public String getSpaceId() {
        return spaceId;
    }

    public boolean isCoupon() {
        return ad() != null && ad().couponInfo != null;
    }

    public String getTitle() {
        return ad() == null ? null : ad().title;
    }

    public String getDesc() {
        return ad() == null ? null : ad().desc;
    }

    public String getMaterialUrl() {
        return ad() == null ? null : ad().materialUrl;
    }

    public String getDeeplink() {
        return ad() == null ? null : ad().deeplink;
    }

    public String getLandingPage() {
        return ad() == null ? null : ad().landingPage;
    }

    public int getClickArea() {
        return ad() == null ? 0 : ad().clickArea;
    }

    public int getDuration() {
        return ad() == null ? 0 : ad().duration;
    }
}
