// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.constants;

import java.util.*;

public class PtgErrorCode {
    public static Object AD_DATA_ERROR() { return null; }
    public static Object AD_SLOT_ERROR() { return null; }
    public static Object AD_STYLE_ERROR() { return null; }
}
