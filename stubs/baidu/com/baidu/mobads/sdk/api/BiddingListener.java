// Stand-in for Baidu's (com.baidu.mobads) answer to a bid notice.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean success, String msg, HashMap<String, Object> extra);
}
