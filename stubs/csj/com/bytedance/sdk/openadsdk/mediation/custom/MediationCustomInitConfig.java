// Stand-in for the GroMore mediation (CSJ, com.bytedance.sdk.openadsdk.mediation): what a custom network's initialiser gets: the network's app id.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomInitConfig {
    private final String appId;

    public MediationCustomInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
