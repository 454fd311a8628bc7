// Stand-in for Baidu's (com.baidu.mobads) permission settings: keeps what the app allows.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    static boolean readDeviceId;
    static boolean location;
    static boolean storage;
    static boolean appList;
    static boolean limitPersonalAds;

    public static void setPermissionReadDeviceID(boolean allowed) { readDeviceId = allowed; }

    public static void setPermissionLocation(boolean allowed) { location = allowed; }

    public static void setPermissionStorage(boolean allowed) { storage = allowed; }

    public static void setPermissionAppList(boolean allowed) { appList = allowed; }

    public static void setLimitPersonalAds(boolean limited) { limitPersonalAds = limited; }

    // members the CJ library calls
    public static void setPermissionAppUpdate(boolean allowed) {  }
    public static void setPermissionRunningApp(boolean allowed) {  }
}
