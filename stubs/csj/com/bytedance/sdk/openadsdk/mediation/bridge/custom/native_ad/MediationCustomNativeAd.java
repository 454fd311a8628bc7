// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import java.util.*;

public class MediationCustomNativeAd {
    public void callAdClick() {  }
    public void callAdShow() {  }
    public void callDislikeSelected(int p0, String p1) {  }
    public void callRenderSuccess(int p0, int p1) {  }
    public android.view.View getExpressView() { return null; }
    public boolean hasDislike() { return false; }
    public void render() {  }
    public void setBiddingPrice(int p0) {  }
    public void setExpressAd(boolean p0) {  }
}
