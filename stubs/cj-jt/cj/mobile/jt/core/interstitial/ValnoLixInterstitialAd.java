// Stand-in for the ad-serving side of the ValnoLix SDK bundled as cj.mobile.jt.core (same API as com.valnolix.ads.core): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.jt.core.interstitial;

import java.util.*;

public class ValnoLixInterstitialAd {
    public ValnoLixInterstitialAd(android.content.Context p0, cj.mobile.jt.core.ValnoLixAdSlot p1, cj.mobile.jt.core.interstitial.ValnoLixInterstitialListener p2) {}
    public ValnoLixInterstitialAd() {}
    public void destroy() {  }
    public void loadAd() {  }
    public void show(android.app.Activity p0) {  }
}
