// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public class FullScreenVideoAd {
    public FullScreenVideoAd(android.content.Context p0, String p1, com.baidu.mobads.sdk.api.FullScreenVideoAd.FullScreenVideoAdListener p2) {}
    public FullScreenVideoAd() {}
    public void biddingFail(java.util.LinkedHashMap<String,Object> p0, com.baidu.mobads.sdk.api.BiddingListener p1) {  }
    public void biddingSuccess(java.util.LinkedHashMap<String,Object> p0, com.baidu.mobads.sdk.api.BiddingListener p1) {  }
    public String getECPMLevel() { return null; }
    public void load() {  }
    public void setAppSid(String p0) {  }
    public void show() {  }
    public interface FullScreenVideoAdListener {
        default void onAdClick() {  }
        default void onAdClose(float p0) {  }
        default void onAdFailed(String p0) {  }
        default void onAdLoaded() {  }
        default void onAdShow() {  }
        default void onAdSkip(float p0) {  }
        default void onVideoDownloadFailed() {  }
        default void onVideoDownloadSuccess() {  }
        default void playCompletion() {  }
    }
}
