package com.valnolix.ads.core.reward.api;

import com.valnolix.ads.core.modle.AdData;

/** The reward video's progress goes to its controller; its end rewards the user (type 2: played through). */
public class RewardVideoCallback {
    public final RewardContainerHolder holder;
    public final AdData adData;

    public RewardVideoCallback(RewardContainerHolder holder, AdData adData) {
        this.holder = holder;
        this.adData = adData;
    }

    public void onProgress(float current, float total) {
        holder.controller.onVideoProgress(current, total, total <= 0 ? 1 : current / total);
    }

    public void onComplete() {
        RewardContainerHolder.reportReward(holder, 2);
    }
}
