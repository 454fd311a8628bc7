/*
 * Stand-in for the CSJ ad SDK's TTAdConfig: the app's id at CSJ, which init checks.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;

    public String getAppId() { return appId; }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public TTAdConfig build() { return config; }
    
        // members the CJ library calls
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder useMediation(boolean useMediation) { return this; }
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder data(String data) { return this; }
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder allowShowNotify(boolean allow) { return this; }
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder supportMultiProcess(boolean support) { return this; }
        public com.bytedance.sdk.openadsdk.TTAdConfig.Builder customController(com.bytedance.sdk.openadsdk.TTCustomController controller) { return this; }
    }
}
