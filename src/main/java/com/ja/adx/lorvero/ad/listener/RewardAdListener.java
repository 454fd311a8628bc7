package com.ja.adx.lorvero.ad.listener;

import com.ja.adx.lorvero.ad.bean.RewardAdInfo;
import com.ja.adx.lorvero.ad.error.Error;

public interface RewardAdListener {
    void onAdReceive(RewardAdInfo info);

    void onAdExpose(RewardAdInfo info);

    void onAdReward(RewardAdInfo info);

    void onVideoCompleted(RewardAdInfo info);

    void onVideoSkip(RewardAdInfo info);

    void onVideoError(RewardAdInfo info, String error);

    void onAdClose(RewardAdInfo info);

    void onAdClick(RewardAdInfo info);

    void onAdFailed(Error error);
}
