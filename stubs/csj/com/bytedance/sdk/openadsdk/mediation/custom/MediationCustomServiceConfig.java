// Stand-in for the GroMore mediation (CSJ, com.bytedance.sdk.openadsdk.mediation): what a custom network's loader gets: the network's slot id.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String slotId;

    public MediationCustomServiceConfig(String slotId) {
        this.slotId = slotId;
    }

    public String getADNNetworkSlotId() {
        return slotId;
    }
}
