// Stand-in for the ad-serving side of the ValnoLix SDK bundled as cj.mobile.jt.core (same API as com.valnolix.ads.core): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.jt.core.splash;

import java.util.*;

public class ValnoLixSplashAd {
    public ValnoLixSplashAd(android.content.Context p0, cj.mobile.jt.core.ValnoLixAdSlot p1, cj.mobile.jt.core.splash.ValnoLixSplashListener p2) {}
    public ValnoLixSplashAd() {}
    public void destroy() {  }
    public void loadAd() {  }
    public void show(android.view.ViewGroup p0) {  }
}
