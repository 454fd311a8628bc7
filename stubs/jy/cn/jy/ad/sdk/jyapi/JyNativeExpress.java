// Stand-in for the JY ads SDK, cn.jy: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cn.jy.ad.sdk.jyapi;

import java.util.*;

public class JyNativeExpress {
    public void destroy() {  }
    public android.view.View getAdView() { return null; }
    public int getEcpm() { return 0; }
    public java.util.Map getExtraInfo() { return null; }
    public void render() {  }
    public void reportBiddingFail(java.util.Map<String,Object> p0) {  }
    public void reportBiddingSuccess(java.util.Map<String,Object> p0) {  }
    public void setAdInteractionListener(cn.jy.ad.sdk.jyapi.JyNativeExpress.AdInteractionListener p0) {  }
    public void setRenderListener(cn.jy.ad.sdk.jyapi.JyNativeExpress.RenderListener p0) {  }
    public interface AdInteractionListener {
        default void onAdClicked() {  }
        default void onAdClose() {  }
        default void onAdShow() {  }
    }
    public interface RenderListener {
        default void onRenderFail(android.view.View p0, int p1, String p2) {  }
        default void onRenderSuccess(android.view.View p0, float p1, float p2) {  }
    }
}
