// Stand-in for the HuiX ads SDK, com.hxad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.hxad.sdk.ad.rewardvideo;

import java.util.*;

public class HXRewardVideoAd {
    public HXRewardVideoAd(android.content.Context p0, com.hxad.sdk.config.HXRequestConfig p1, com.hxad.sdk.ad.rewardvideo.inner.HXRewardVideoListener p2) {}
    public HXRewardVideoAd() {}
    public void destroy() {  }
    public int getEcpm() { return 0; }
    public void loadAd() {  }
    public void showAd(android.app.Activity p0) {  }
}
