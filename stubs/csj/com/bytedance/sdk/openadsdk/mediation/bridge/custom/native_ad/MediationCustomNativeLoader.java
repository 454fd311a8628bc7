// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import java.util.*;

public class MediationCustomNativeLoader {
    public void load(android.content.Context p0, com.bytedance.sdk.openadsdk.AdSlot p1, com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig p2) {  }
}
