// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.utils;

import java.util.*;

public class CryptoUtils {
    public static String decode(String p0) { return null; }
    public static String decrypt(Object p0, byte[] p1) { return null; }
}
