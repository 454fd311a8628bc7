package com.valnolix.ads.core.modle;

import com.valnolix.ads.core.reward.api.RewardActionCallback;
import com.valnolix.ads.core.reward.api.RewardStateCallback;
import com.valnolix.ads.core.reward.api.RewardVideoCallback;

/** What a reward layout calls back: the video's progress, the user's actions and the layout's state. */
public class AdRenderConfig {
    public RewardVideoCallback videoCallback;
    public RewardActionCallback actionCallback;
    public RewardStateCallback stateCallback;
}
