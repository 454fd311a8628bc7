// Stand-in for the ad-serving side of the ValnoLix SDK bundled as cj.mobile.jt.core (same API as com.valnolix.ads.core): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.jt.core;

import java.util.*;

public class ValnoLixAdSdk {
    private static final ValnoLixAdSdk INSTANCE = new ValnoLixAdSdk();
    public static cj.mobile.jt.core.ValnoLixAdSdk getInstance() { return INSTANCE; }
    public static String getVersionName() { return null; }
    public void init(android.content.Context p0, cj.mobile.jt.core.ValnoLixInitConfig p1) {  }
    public static boolean isInitComplete() { return false; }
}
