// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public class AdManager {
    public com.bytedance.sdk.openadsdk.TTAdNative createAdNative(android.app.Activity activity) { return null; }
    public com.bytedance.sdk.openadsdk.TTAdNative createAdNative(android.content.Context context) { return null; }
    public Object getSDKVersion() { return null; }
    public Object getSdkVersion() { return null; }
}
