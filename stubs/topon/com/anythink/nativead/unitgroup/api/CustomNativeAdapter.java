// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.nativead.unitgroup.api;

import java.util.*;

public class CustomNativeAdapter {
    public void destory() {  }
    public String getNetworkName() { return null; }
    public String getNetworkPlacementId() { return null; }
    public String getNetworkSDKVersion() { return null; }
    public void loadCustomNetworkAd(android.content.Context p0, java.util.Map<String,Object> p1, java.util.Map<String,Object> p2) {  }
    public boolean startBiddingRequest(android.content.Context p0, java.util.Map<String,Object> p1, java.util.Map<String,Object> p2, com.anythink.core.api.ATBiddingListener p3) { return false; }
}
