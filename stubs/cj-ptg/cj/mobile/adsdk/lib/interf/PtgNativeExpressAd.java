// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.interf;

import java.util.*;

public class PtgNativeExpressAd {
    public void destroy() {  }
    public cj.mobile.adsdk.lib.interf.AdvertData getAdvertData() { return null; }
    public int getEcpm() { return 0; }
    public android.view.View getMediaView() { return null; }
    public boolean isSelfRender() { return false; }
    public boolean isVideo() { return false; }
    public void notifyBidWin(int p0, int p1) {  }
    public void registerAdvertViews(android.view.ViewGroup p0, java.util.List<android.view.View> p1, Object p2, Object p3) {  }
    public void render() {  }
    public void setExpressInteractionListener(cj.mobile.adsdk.lib.interf.PtgNativeExpressAd.AdInteractionListener p0) {  }
    public void setVideoAdListener(cj.mobile.adsdk.lib.interf.PtgVideoAdListener p0) {  }
    public void startVideo() {  }
    public interface AdInteractionListener {
        default void onAdClicked() {  }
        default void onAdDismiss() {  }
        default void onAdShow() {  }
        default void onRenderFail(cj.mobile.adsdk.lib.model.AdError p0) {  }
        default void onRenderSuccess(android.view.View p0) {  }
    }
}
