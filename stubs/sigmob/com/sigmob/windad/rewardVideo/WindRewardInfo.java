// Stand-in for Sigmob's reward result: whether the reward is granted, with the request's extra data.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
    private final boolean isReward;
    private final String extraData;

    public WindRewardInfo(boolean isReward, String extraData) {
        this.isReward = isReward;
        this.extraData = extraData;
    }

    public boolean isReward() { return isReward; }

    public String getExtraData() { return extraData; }
}
