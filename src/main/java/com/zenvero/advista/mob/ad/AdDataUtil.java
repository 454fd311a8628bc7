package com.zenvero.advista.mob.ad;

import com.zenvero.advista.entity.BidResponseEntity;

/** Reads a bid response; a missing response or ad reads as 0 or null. */
public class AdDataUtil {
    public static boolean isValid(BidResponseEntity response) {
        return response != null && response.code == 0 && response.ads != null && !response.ads.isEmpty();
    }

    public static BidResponseEntity.AdsBean getFirstAd(BidResponseEntity response) {
        return isValid(response) ? response.ads.get(0) : null;
    }

    public static BidResponseEntity.SlotDataBean getSlotData(BidResponseEntity response) {
        return response == null ? null : response.slotData;
    }

    public static int getSpaceType(BidResponseEntity response) {
        return response == null ? 0 : response.spaceType;
    }

    public static String getRequestId(BidResponseEntity response) {
        return response == null ? null : response.requestId;
    }

    public static int getEcpm(BidResponseEntity response) {
        BidResponseEntity.AdsBean ad = getFirstAd(response);
        return ad == null ? 0 : ad.ecpm;
    }
}
