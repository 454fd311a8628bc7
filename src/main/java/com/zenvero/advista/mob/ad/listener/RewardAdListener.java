package com.zenvero.advista.mob.ad.listener;

/** A reward video's events: those of every ad, plus the reward once the video has been watched. */
public interface RewardAdListener extends AdListener {
    void onRewardVerify(RewardInfo info);
}
