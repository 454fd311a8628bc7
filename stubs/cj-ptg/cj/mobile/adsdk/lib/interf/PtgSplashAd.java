// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.interf;

import java.util.*;

public class PtgSplashAd {
    public void destroy() {  }
    public cj.mobile.adsdk.lib.interf.AdvertData getAdvertData() { return null; }
    public int getEcpm() { return 0; }
    public void notifyBidLoss(cj.mobile.adsdk.lib.model.AdBidLossReason p0) {  }
    public void notifyBidWin(int p0, int p1) {  }
    public void setSplashInteractionListener(cj.mobile.adsdk.lib.interf.PtgSplashAd.AdInteractionListener p0) {  }
    public void showAd(android.view.ViewGroup p0) {  }
    public interface AdInteractionListener {
        default void onAdClicked() {  }
        default void onAdShow() {  }
        default void onAdSkip() {  }
        default void onAdTimeOver() {  }
        default void onDismiss(int p0) {  }
        default void onRenderError(cj.mobile.adsdk.lib.model.AdError p0) {  }
        default void onRenderSuccess() {  }
    }
}
