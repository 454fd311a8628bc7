package com.valnolix.ads.core.reward.api;

import android.view.View;

/** A click on the reward video opens the ad. */
public class RewardClickListener implements View.OnClickListener {
    public final RewardContainerHolder holder;

    public RewardClickListener(RewardContainerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.controller.onAdClick();
    }
}
