// Stand-in for the JY ads SDK, cn.jy: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cn.jy.ad.sdk.jyapi;

import java.util.*;

public class JyInterstitial {
    public void destroy() {  }
    public int getEcpm() { return 0; }
    public java.util.Map getExtraInfo() { return null; }
    public void reportBiddingFail(java.util.Map<String,Object> p0) {  }
    public void reportBiddingSuccess(java.util.Map<String,Object> p0) {  }
    public void setAdInteractionListener(cn.jy.ad.sdk.jyapi.JyInterstitial.AdInteractionListener p0) {  }
    public void showAd(android.app.Activity p0) {  }
    public interface AdInteractionListener {
        default void onAdClicked() {  }
        default void onAdClose() {  }
        default void onAdShow() {  }
    }
}
