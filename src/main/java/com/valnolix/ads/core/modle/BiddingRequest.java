package com.valnolix.ads.core.modle;

/** A won bid: the ad the server reserved for the slot, and its price. */
public class BiddingRequest {
    public final String slotId;
    public final String adId;
    public final long price;

    public BiddingRequest(String slotId, String adId, long price) {
        this.slotId = slotId;
        this.adId = adId;
        this.price = price;
    }
}
