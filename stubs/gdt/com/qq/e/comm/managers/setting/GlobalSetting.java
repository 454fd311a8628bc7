// Stand-in for GDT's (com.qq.e) global settings: keeps the privacy read flags the app gives.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static final Map<String, Boolean> privacyInfo = new HashMap<>();

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacyInfo.clear();
        if (info != null)
            privacyInfo.putAll(info);
    }
}
