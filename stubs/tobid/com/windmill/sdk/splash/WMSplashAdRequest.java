// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.windmill.sdk.splash;

import java.util.*;

public class WMSplashAdRequest {
    public WMSplashAdRequest(String p0, String p1, java.util.Map p2) {}
    public WMSplashAdRequest() {}
}
