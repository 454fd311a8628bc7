// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.interf;

import java.util.*;

public class PtgInteractionAd {
    public void destroy() {  }
    public cj.mobile.adsdk.lib.interf.AdvertData getAdvertData() { return null; }
    public int getEcpm() { return 0; }
    public void notifyBidLoss(cj.mobile.adsdk.lib.model.AdBidLossReason p0) {  }
    public void notifyBidWin(int p0, int p1) {  }
    public void setAdInteractionListener(cj.mobile.adsdk.lib.interf.PtgInteractionAd.AdInteractionListener p0) {  }
    public void showInteractionAd(android.app.Activity p0) {  }
    public interface AdInteractionListener {
        default void onAdClicked() {  }
        default void onAdDismiss() {  }
        default void onAdShow() {  }
        default void onRenderError(cj.mobile.adsdk.lib.model.AdError p0) {  }
    }
}
