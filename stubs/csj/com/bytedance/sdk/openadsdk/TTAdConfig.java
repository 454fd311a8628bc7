// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public class TTAdConfig {
    public static class Builder {
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder allowShowNotify(boolean p0) { return this; }
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder appId(String p0) { return this; }
        public com.bytedance.sdk.openadsdk.TTAdConfig build() { return new com.bytedance.sdk.openadsdk.TTAdConfig(); }
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder customController(com.bytedance.sdk.openadsdk.TTCustomController p0) { return this; }
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder data(String p0) { return this; }
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder supportMultiProcess(boolean p0) { return this; }
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder useMediation(boolean p0) { return this; }
    }
}
