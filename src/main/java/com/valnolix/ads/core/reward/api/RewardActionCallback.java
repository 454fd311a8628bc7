package com.valnolix.ads.core.reward.api;

import com.valnolix.ads.core.interfaces.IRewardVideoAdListener;
import com.valnolix.ads.core.modle.AdData;

/** The user's actions on the reward video: skipping it, and closing it. */
public class RewardActionCallback {
    public final RewardContainerHolder holder;
    public final AdData adData;

    public RewardActionCallback(RewardContainerHolder holder, AdData adData) {
        this.holder = holder;
        this.adData = adData;
    }

    public void onSkip() {
        if (holder.callback instanceof IRewardVideoAdListener) ((IRewardVideoAdListener) holder.callback).onVideoSkipped();
    }

    public void onClose() {
        holder.controller.onAdClose();
    }
}
