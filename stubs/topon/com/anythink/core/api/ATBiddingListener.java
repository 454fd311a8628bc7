/*
 * Stand-in for the TopOn (AnyThink) SDK: where a C2S bidder sends its bid.
 */
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd baseAd);

    // members the CJ library calls
    default void onC2SBidResult(com.anythink.core.api.ATBiddingResult result) {  }
}
