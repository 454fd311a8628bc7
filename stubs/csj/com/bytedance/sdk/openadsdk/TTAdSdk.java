// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public class TTAdSdk {
    public static com.bytedance.sdk.openadsdk.AdManager getAdManager() { return null; }
    public static void init(android.content.Context p0, com.bytedance.sdk.openadsdk.TTAdConfig p1) {  }
    public static void start(com.bytedance.sdk.openadsdk.TTAdSdk.Callback p0) {  }
    public interface Callback {
        default void fail(int p0, String p1) {  }
        default void success() {  }
    }
}
