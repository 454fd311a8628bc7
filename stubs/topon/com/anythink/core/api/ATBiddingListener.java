// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.core.api;

import java.util.*;

public interface ATBiddingListener {
    default void onC2SBidResult(com.anythink.core.api.ATBiddingResult p0) {  }
    default void onC2SBiddingResultWithCache(com.anythink.core.api.ATBiddingResult p0, Object p1) {  }
}
