// Stand-in part shared by the Baidu (com.baidu.mobads) ads: slot id, price level (none given: empty;
// the system property "baidu.ecpm" gives one) and the bid notices.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

public abstract class BidAd {
    final String adPlaceId;

    BidAd(String adPlaceId) { this.adPlaceId = adPlaceId; }

    public String getECPMLevel() { return System.getProperty("baidu.ecpm", ""); }

    public String getPECPM() { return ""; }

    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
        StandIn.notice("biddingSuccess", adPlaceId, params, listener);
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
        StandIn.notice("biddingFail", adPlaceId, params, listener);
    }
}
