// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import java.util.*;

public class MediationCustomInitLoader {
    public void callInitSuccess() {  }
    public String getNetworkSdkVersion() { return null; }
    public void initializeADN(android.content.Context p0, com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig p1, java.util.Map<String,Object> p2) {  }
    public boolean isInit() { return false; }
}
