// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import java.util.*;

public class MediationCustomRewardVideoLoader {
    public void callLoadFail(int p0, String p1) {  }
    public void callLoadSuccess() {  }
    public void callLoadSuccess(int p0) {  }
    public void callRewardVideoAdClick() {  }
    public void callRewardVideoAdClosed() {  }
    public void callRewardVideoAdShow() {  }
    public void callRewardVideoComplete() {  }
    public void callRewardVideoRewardVerify(com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem p0) {  }
    public int getBiddingType() { return 0; }
    public void load(android.content.Context p0, com.bytedance.sdk.openadsdk.AdSlot p1, com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig p2) {  }
    public void onDestroy() {  }
    public void showAd(android.app.Activity p0) {  }
}
