package com.obdavio.adsdk.lib.interf;

/** What the app lets the SDK read from the device. */
public interface PtgCustomController {
    default boolean isAllowSDKObtainAndroidId() { return false; }
    default boolean isAllowSDKObtainLocation() { return false; }
    default boolean isAllowSDKObtainWifiState() { return false; }
    default boolean isAllowSDKInstallList() { return false; }
    default String getMediaAndroidId() { return null; }
    default String getMediaDeviceImei() { return null; }
}
