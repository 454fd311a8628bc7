// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public class SplashAd {
    public SplashAd(android.content.Context p0, String p1, com.baidu.mobads.sdk.api.RequestParameters p2, com.baidu.mobads.sdk.api.SplashInteractionListener p3) {}
    public SplashAd() {}
    public void biddingFail(java.util.LinkedHashMap<String,Object> p0, com.baidu.mobads.sdk.api.BiddingListener p1) {  }
    public void biddingSuccess(java.util.LinkedHashMap<String,Object> p0, com.baidu.mobads.sdk.api.BiddingListener p1) {  }
    public void destroy() {  }
    public String getECPMLevel() { return null; }
    public void load() {  }
    public void setAppSid(String p0) {  }
    public void show(android.view.ViewGroup p0) {  }
}
