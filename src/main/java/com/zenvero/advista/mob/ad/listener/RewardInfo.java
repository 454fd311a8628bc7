package com.zenvero.advista.mob.ad.listener;

/** The reward of one reward video: valid once the video ran to its end. */
public class RewardInfo {
    public final boolean isRewardValid;
    public final String userId;
    public final String extraInfo;

    public RewardInfo(boolean isRewardValid, String userId, String extraInfo) {
        this.isRewardValid = isRewardValid;
        this.userId = userId;
        this.extraInfo = extraInfo;
    }

    public boolean isRewardValid() {
        return isRewardValid;
    }
}
