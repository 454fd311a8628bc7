// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad.newInterstitial;

import java.util.*;

public class WindNewInterstitialAdRequest {
    public WindNewInterstitialAdRequest(String p0, String p1, Object p2) {}
    public WindNewInterstitialAdRequest() {}
}
