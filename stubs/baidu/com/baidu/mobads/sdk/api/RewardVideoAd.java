// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public class RewardVideoAd {
    public RewardVideoAd(android.content.Context p0, String p1, com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener p2) {}
    public RewardVideoAd() {}
    public void biddingFail(java.util.LinkedHashMap<String,Object> p0, com.baidu.mobads.sdk.api.BiddingListener p1) {  }
    public void biddingSuccess(java.util.LinkedHashMap<String,Object> p0, com.baidu.mobads.sdk.api.BiddingListener p1) {  }
    public String getECPMLevel() { return null; }
    public void load() {  }
    public void setAppSid(String p0) {  }
    public void setDownloadAppConfirmPolicy(int p0) {  }
    public void show(android.app.Activity p0) {  }
    public interface RewardVideoAdListener {
        default void onAdClick() {  }
        default void onAdClose(float p0) {  }
        default void onAdFailed(String p0) {  }
        default void onAdLoaded() {  }
        default void onAdShow() {  }
        default void onAdSkip(float p0) {  }
        default void onRewardVerify(boolean p0, java.util.Map<String,Object> p1) {  }
        default void onVideoDownloadFailed() {  }
        default void onVideoDownloadSuccess() {  }
        default void playCompletion() {  }
    }
}
