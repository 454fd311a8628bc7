// Stand-in for the GroMore mediation (CSJ com.bytedance.sdk.openadsdk.mediation), the host of custom network adapters: a reward as a custom adapter reports it.
package com.bytedance.sdk.openadsdk.mediation.custom;

import java.util.Map;

public class MediationRewardItem {
    public boolean rewardVerify() {
        return false;
    }

    public float getAmount() {
        return 0;
    }

    public String getRewardName() {
        return null;
    }

    public Map<String, Object> getCustomData() {
        return null;
    }
}
