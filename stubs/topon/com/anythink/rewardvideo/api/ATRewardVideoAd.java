// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.rewardvideo.api;

import java.util.*;

public class ATRewardVideoAd {
    public ATRewardVideoAd(android.content.Context p0, String p1) {}
    public ATRewardVideoAd() {}
    public com.anythink.core.api.ATAdStatusInfo checkAdStatus() { return null; }
    public void load() {  }
    public void setAdListener(com.anythink.rewardvideo.api.ATRewardVideoListener p0) {  }
    public void show(android.app.Activity p0) {  }
}
