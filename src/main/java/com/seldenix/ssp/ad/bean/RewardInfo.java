package com.seldenix.ssp.ad.bean;

/** The reward granted once a reward video has played through. */
public class RewardInfo {
    private final boolean rewardVerify;
    private final String rewardName;
    private final int rewardAmount;
    private final String posId;

    public RewardInfo(boolean rewardVerify, String rewardName, int rewardAmount, String posId) {
        this.rewardVerify = rewardVerify;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.posId = posId;
    }

    public boolean isRewardVerify() {
        return rewardVerify;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getPosId() {
        return posId;
    }
}
