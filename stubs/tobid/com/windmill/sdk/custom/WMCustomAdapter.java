// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: the base the host gives each custom format adapter: bidding type, load results and
// events, all passed on to the host's loader.
package com.windmill.sdk.custom;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public abstract class WMCustomAdapter {
    CustomAdnLoader host;
    String bidPrice;

    public abstract boolean isReady();

    public abstract void destroyAd();

    /** 1 when the placement bids in real time (client to server), 0 for a fixed price. */
    public int getBiddingType() {
        return host.biddingType;
    }

    public int getChannelId() {
        return host.channelId;
    }

    public AdInfo getAdInFo() {
        return new AdInfo(host.networkPlacementId, bidPrice);
    }

    /** The info of one of a native adapter's ads. */
    public AdInfo getAdInFo(com.windmill.sdk.natives.WMNativeAdData ad) {
        return getAdInFo();
    }

    /** The network's own object behind the loaded ad, or null. */
    public Object getChannelObject() {
        return null;
    }

    public void callLoadBiddingSuccess(BidPrice price) {
        bidPrice = price.getPrice();
    }

    public void callLoadSuccess() {
        host.event("loaded" + (bidPrice == null ? "" : " bid=" + bidPrice));
    }

    public void callLoadFail(WMAdapterError error) {
        host.event("load failed " + error.getErrorCode() + " " + error.getMessage());
    }

    public void notifyBiddingResult(boolean win, String price, Map<String, Object> extra) {
        host.event("bidding " + (win ? "win " : "loss ") + price);
    }
}
