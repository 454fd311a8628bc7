// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.windmill.sdk.custom;

import java.util.*;

public class WMCustomRewardAdapter {
    public void callLoadBiddingSuccess(com.windmill.sdk.models.BidPrice p0) {  }
    public void callLoadFail(com.windmill.sdk.base.WMAdapterError p0) {  }
    public void callLoadSuccess() {  }
    public void callVideoAdClick() {  }
    public void callVideoAdClosed() {  }
    public void callVideoAdPlayComplete() {  }
    public void callVideoAdReward(boolean p0) {  }
    public void callVideoAdShow() {  }
    public void destroyAd() {  }
    public int getBiddingType() { return 0; }
    public boolean isReady() { return false; }
    public void loadAd(android.content.Context p0, java.util.Map<String,Object> p1, java.util.Map<String,Object> p2) {  }
    public void showAd(android.app.Activity p0, java.util.HashMap<String,String> p1, java.util.Map<String,Object> p2) {  }
}
