package com.valnolix.ads.core.bidding;

import android.util.Base64;

import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.AdErrorCode;
import com.valnolix.ads.core.modle.BiddingRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Server bidding: the token names the slot and when it was taken; the bid result that comes back
 * (Base64 JSON: slotId, adId, price, expireAt) must name the same slot and not have expired.
 */
public class BiddingManager {
    public static String buildToken(ValnoLixAdSlot slot, long time) {
        try {
            JSONObject o = new JSONObject().put("slotId", slot.getSlotId()).put("adType", slot.getAdType()).put("time", time);
            return Base64.encodeToString(o.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static BiddingRequest parseBidResult(String bidResult, ValnoLixAdSlot slot) throws BiddingException {
        JSONObject o;
        try {
            o = new JSONObject(new String(Base64.decode(bidResult, Base64.NO_WRAP), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new BiddingException(AdErrorCode.BIDDING_PARSE_ERROR);
        }
        if (!slot.getSlotId().equals(o.optString("slotId")) || o.optString("adId").isEmpty()) {
            throw new BiddingException(AdErrorCode.BIDDING_PARSE_ERROR);
        }
        if (o.optLong("expireAt") < System.currentTimeMillis()) {
            throw new BiddingException(AdErrorCode.BIDDING_EXPIRED);
        }
        return new BiddingRequest(slot.getSlotId(), o.optString("adId"), o.optLong("price"));
    }
}
