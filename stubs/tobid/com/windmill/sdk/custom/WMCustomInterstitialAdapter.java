// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.windmill.sdk.custom;

import java.util.*;

public class WMCustomInterstitialAdapter {
    public void destroyAd() {  }
    public boolean isReady() { return false; }
    public void loadAd(android.content.Context p0, java.util.Map<String,Object> p1, java.util.Map<String,Object> p2) {  }
    public void showAd(android.app.Activity p0, java.util.HashMap<String,String> p1, java.util.Map<String,Object> p2) {  }
}
