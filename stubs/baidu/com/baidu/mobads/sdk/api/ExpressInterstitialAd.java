// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public class ExpressInterstitialAd {
    public ExpressInterstitialAd(android.content.Context p0, String p1) {}
    public ExpressInterstitialAd() {}
    public void biddingFail(java.util.LinkedHashMap<String,Object> p0, com.baidu.mobads.sdk.api.BiddingListener p1) {  }
    public void biddingSuccess(java.util.LinkedHashMap<String,Object> p0, com.baidu.mobads.sdk.api.BiddingListener p1) {  }
    public void destroy() {  }
    public String getECPMLevel() { return null; }
    public void load() {  }
    public void setAppSid(String p0) {  }
    public void setLoadListener(com.baidu.mobads.sdk.api.ExpressInterstitialListener p0) {  }
    public void show(android.app.Activity p0) {  }
}
