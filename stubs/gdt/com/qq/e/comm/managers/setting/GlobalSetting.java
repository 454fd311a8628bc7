// Stand-in for GDT's (com.qq.e) global settings: keeps what the app allows the SDK to read.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    static final Map<String, Boolean> privacy = new HashMap<>();
    static int personalizedState;
    static boolean collectInstallStatus;

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) { privacy.putAll(info); }

    public static void setPersonalizedState(int state) { personalizedState = state; }

    public static void setEnableCollectAppInstallStatus(boolean enabled) { collectInstallStatus = enabled; }

    // members the CJ library calls
    public static void setExtraUserData(java.util.Map<String,String> extraUserData) {  }
    public static void setConvOptimizeInfo(java.util.Map<String,Boolean> convOptimizeInfo) {  }
}
