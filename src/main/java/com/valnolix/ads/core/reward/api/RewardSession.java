package com.valnolix.ads.core.reward.api;

/** The reward ad waiting for its video activity, matched by uniqueId. */
public class RewardSession {
    public final RewardContainerHolder holder;
    public final String uniqueId;

    public RewardSession(RewardContainerHolder holder, String uniqueId) {
        this.holder = holder;
        this.uniqueId = uniqueId;
    }
}
