package com.ja.adx.lorvero.ad.listener;

import com.ja.adx.lorvero.ad.bean.RewardAdInfo;
import com.ja.adx.lorvero.ad.error.Error;

public interface RewardAdListener extends LorveRoAdListener<RewardAdInfo> {
    void onAdReceive(RewardAdInfo info);

    void onAdReward(RewardAdInfo info);

    void onVideoCompleted(RewardAdInfo info);

    void onVideoSkip(RewardAdInfo info);

    void onVideoError(RewardAdInfo info, String error);

    void onAdFailed(Error error);
}
