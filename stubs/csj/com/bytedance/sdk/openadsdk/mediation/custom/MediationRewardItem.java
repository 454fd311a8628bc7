// Stand-in for the GroMore mediation (CSJ, com.bytedance.sdk.openadsdk.mediation): the reward a custom network grants.
package com.bytedance.sdk.openadsdk.mediation.custom;

import java.util.Map;

public interface MediationRewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();

    Map<String, Object> getCustomData();
}
