// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.core.model;

import java.util.*;

public class AdErrorImpl {
    public static Object code;
    public static Object message;
    public AdErrorImpl(int p0, String p1, Object p2) {}
    public AdErrorImpl() {}
}
