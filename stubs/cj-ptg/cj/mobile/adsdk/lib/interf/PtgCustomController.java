// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.interf;

import java.util.*;

public interface PtgCustomController {
    default String getMediaAndroidId() { return null; }
    default String getMediaDeviceImei() { return null; }
    default boolean isAllowSDKInstallList() { return false; }
    default boolean isAllowSDKObtainAndroidId() { return false; }
    default boolean isAllowSDKObtainLocation() { return false; }
    default boolean isAllowSDKObtainWifiState() { return false; }
}
