// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public interface BiddingListener {
    default void onBiddingResult(boolean p0, String p1, java.util.HashMap<String,Object> p2) {  }
}
