// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public class BaiduNativeManager {
    public BaiduNativeManager(android.content.Context p0, String p1) {}
    public BaiduNativeManager() {}
    public void loadExpressAd(com.baidu.mobads.sdk.api.RequestParameters p0, com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener p1) {  }
    public void loadFeedAd(com.baidu.mobads.sdk.api.RequestParameters p0, com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener p1) {  }
    public void setAppSid(String p0) {  }
    public interface ExpressAdListener {
        default void onLpClosed() {  }
        default void onNativeFail(int p0, String p1, com.baidu.mobads.sdk.api.ExpressResponse p2) {  }
        default void onNativeLoad(java.util.List<com.baidu.mobads.sdk.api.ExpressResponse> p0) {  }
        default void onNoAd(int p0, String p1, com.baidu.mobads.sdk.api.ExpressResponse p2) {  }
        default void onVideoDownloadFailed() {  }
        default void onVideoDownloadSuccess() {  }
    }
    public interface FeedAdListener {
        default void onLpClosed() {  }
        default void onNativeFail(int p0, String p1, com.baidu.mobads.sdk.api.NativeResponse p2) {  }
        default void onNativeLoad(java.util.List<com.baidu.mobads.sdk.api.NativeResponse> p0) {  }
        default void onNoAd(int p0, String p1, com.baidu.mobads.sdk.api.NativeResponse p2) {  }
        default void onVideoDownloadFailed() {  }
        default void onVideoDownloadSuccess() {  }
    }
}
