// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.core.api;

import java.util.*;

public class ATBiddingResult {
    public static com.anythink.core.api.ATBiddingResult fail(String p0) { return null; }
    public static com.anythink.core.api.ATBiddingResult success(double p0, String p1, Object p2, int p3) { return null; }
}
