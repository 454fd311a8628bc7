// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad.rewardVideo;

import java.util.*;

public class WindRewardVideoAd {
    public WindRewardVideoAd(com.sigmob.windad.rewardVideo.WindRewardAdRequest p0) {}
    public WindRewardVideoAd() {}
    public void destroy() {  }
    public String getEcpm() { return null; }
    public void loadAd() {  }
    public void sendLossNotificationWithInfo(java.util.Map<String,Object> p0) {  }
    public void sendWinNotificationWithInfo(java.util.Map<String,Object> p0) {  }
    public void setBidFloor(int p0) {  }
    public void setWindRewardVideoAdListener(com.sigmob.windad.rewardVideo.WindRewardVideoAdListener p0) {  }
    public void show(Object p0) {  }
}
