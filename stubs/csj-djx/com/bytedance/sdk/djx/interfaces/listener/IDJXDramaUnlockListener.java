/*
 * Stand-in for the DJX SDK's unlock listener: the SDK asks the app to confirm an unlock (unlockFlowStart), in the
 * specific mode asks it to show its own ad (showCustomAd), and tells it how the unlock ended (unlockFlowEnd: status
 * null and the episode's "index" on success).
 */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(DJXRewardAdResult result);
    }

    enum UnlockErrorStatus {
        REWARD_NOT_VERIFIED,
        UNLOCK_CANCELLED
    }

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<?, ?> map);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<?, ?> map);

    default void showCustomAd(DJXDrama drama, CustomAdCallback callback) {
    }
}
