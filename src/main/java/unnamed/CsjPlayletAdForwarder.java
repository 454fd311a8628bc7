/*
 * Relays reward-ad callbacks from a playlet player into a DramaDetailDialogFragment. A show event
 * goes to the fragment's unlock callback, and a reward event is routed by its type code either to
 * that callback or to the fragment's LookPlayletView.
 */
package unnamed;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.teltalor.sdk.loadAd.videodjx.AdCallBackListener;
import com.teltalor.sdk.videocsj.view.LookPlayletView;

    public final class CsjPlayletAdForwarder implements AdCallBackListener {
        final DramaDetailDialogFragment dialogFragment;

        public CsjPlayletAdForwarder(DramaDetailDialogFragment fragment) {
            this.dialogFragment = fragment;
        }

        @Override
        public void adShow() {
            // Fragment state is read through static accessors at each event, so a callback that is
            // null at this moment is skipped without error.
            IDJXDramaUnlockListener.CustomAdCallback callback = DramaDetailDialogFragment.getRewardCallback(this.dialogFragment);
            if (callback != null) {
                callback.onShow("");
            }
        }

        @Override
        public void rewardCallBack(int type, boolean isReward) {
            AdLogger.log("CsjVideoDetail 激励视频观看完成激励回调:type=" + type + " isReward=" + isReward);
            // Type 0 grants the reward in the player view only when isReward is true; type 1
            // passes isReward to the unlock callback whether it is true or false; any other type
            // is only logged.
            if (type != 0) {
                if (type == 1) {
                    IDJXDramaUnlockListener.CustomAdCallback callback = DramaDetailDialogFragment.getRewardCallback(this.dialogFragment);
                    if (callback != null) {
                        callback.onRewardVerify(new DJXRewardAdResult(isReward, null, 2, null));
                        return;
                    }
                    return;
                }
                return;
            }
            if (isReward) {
                LookPlayletView view = DramaDetailDialogFragment.getLookPlayletView(this.dialogFragment);
                if (view != null) {
                    view.onRewardGranted();
                }
            }
        }
    }
