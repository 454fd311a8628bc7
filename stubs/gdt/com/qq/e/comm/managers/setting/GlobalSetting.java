// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.comm.managers.setting;

import java.util.*;

public class GlobalSetting {
    public static void setAgreeReadPrivacyInfo(java.util.Map<String,Boolean> p0) {  }
    public static void setConvOptimizeInfo(java.util.Map<String,Boolean> p0) {  }
    public static void setEnableCollectAppInstallStatus(boolean p0) {  }
    public static void setExtraUserData(java.util.Map<String,String> p0) {  }
    public static void setPersonalizedState(int p0) {  }
}
