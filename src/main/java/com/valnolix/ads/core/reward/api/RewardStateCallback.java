package com.valnolix.ads.core.reward.api;

import android.app.Activity;

/** The reward layout is done: its video activity closes. */
public class RewardStateCallback {
    public final RewardContainerHolder holder;

    public RewardStateCallback(RewardContainerHolder holder) {
        this.holder = holder;
    }

    public void onFinish(Activity activity) {
        if (activity != null && !activity.isFinishing()) activity.finish();
    }
}
