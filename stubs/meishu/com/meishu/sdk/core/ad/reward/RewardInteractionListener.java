// Stand-in for the Meishu SDK's (com.meishu.sdk) rewarded video interaction listener: the ad's
// interaction events and the reward.
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.InteractionListener;
import java.util.Map;

public interface RewardInteractionListener extends InteractionListener {
    void onReward(Map map);
}
