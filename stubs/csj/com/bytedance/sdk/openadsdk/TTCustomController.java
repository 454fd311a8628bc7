// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: the app's privacy controller (an abstract class, as in the SDK) with the members its callers use; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public abstract class TTCustomController {
    public boolean alist() { return false; }
    public boolean isCanUseAndroidId() { return false; }
    public boolean isCanUseLocation() { return false; }
    public boolean isCanUsePhoneState() { return false; }
    public boolean isCanUseWifiState() { return false; }
    public boolean isCanUseWriteExternal() { return false; }
    public String getDevOaid() { return null; }
    public String getAndroidId() { return null; }
    public com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig getMediationPrivacyConfig() { return null; }
}
