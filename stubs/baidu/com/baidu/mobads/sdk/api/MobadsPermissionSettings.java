// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public class MobadsPermissionSettings {
    public static void setLimitPersonalAds(boolean p0) {  }
    public static void setPermissionAppList(boolean p0) {  }
    public static void setPermissionAppUpdate(boolean p0) {  }
    public static void setPermissionLocation(boolean p0) {  }
    public static void setPermissionReadDeviceID(boolean p0) {  }
    public static void setPermissionRunningApp(boolean p0) {  }
    public static void setPermissionStorage(boolean p0) {  }
}
