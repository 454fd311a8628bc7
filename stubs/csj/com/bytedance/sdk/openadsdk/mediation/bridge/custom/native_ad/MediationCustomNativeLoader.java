// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import java.util.*;

public class MediationCustomNativeLoader {
    public void callAdClick() {  }
    public void callAdShow() {  }
    public void callDislikeSelected(int p0, String p1) {  }
    public void callLoadFail(int p0, String p1) {  }
    public void callLoadSuccess(java.util.List<com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd> p0) {  }
    public int getBiddingType() { return 0; }
    public void load(android.content.Context p0, com.bytedance.sdk.openadsdk.AdSlot p1, com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig p2) {  }
    public void setBiddingPrice(int p0) {  }
    public void setExpressAd(boolean p0) {  }
}
