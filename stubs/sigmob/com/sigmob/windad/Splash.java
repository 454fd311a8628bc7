// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad;

import java.util.*;

public class Splash {
    public static class AdType {
    }
    public static class Bean {
    }
    public interface HttpCallback {
    }
    public interface SplashListener {
    }
    public static class WindSplashAD {
        public WindSplashAD(com.sigmob.windad.Splash.WindSplashAdRequest p0, com.sigmob.windad.Splash.WindSplashADListener p1) {}
        public WindSplashAD() {}
        public void destroy() {  }
        public String getEcpm() { return null; }
        public void loadAd() {  }
        public void sendLossNotificationWithInfo(java.util.Map<String,Object> p0) {  }
        public void sendWinNotificationWithInfo(java.util.Map<String,Object> p0) {  }
        public void setBidFloor(int p0) {  }
        public void show(android.view.ViewGroup p0) {  }
    }
    public interface WindSplashADListener {
        default void onSplashAdClick(String p0) {  }
        default void onSplashAdClose(String p0) {  }
        default void onSplashAdLoadFail(com.sigmob.windad.WindAdError p0, String p1) {  }
        default void onSplashAdLoadSuccess(String p0) {  }
        default void onSplashAdShow(String p0) {  }
        default void onSplashAdShowError(com.sigmob.windad.WindAdError p0, String p1) {  }
        default void onSplashAdSkip(String p0) {  }
    }
    public static class WindSplashAdRequest {
        public WindSplashAdRequest(String p0, String p1, Object p2) {}
        public WindSplashAdRequest() {}
        public void setDisableAutoHideAd(boolean p0) {  }
        public void setFetchDelay(int p0) {  }
    }
}
