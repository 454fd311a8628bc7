/*
 * Ad callback for a CsjDramaFragment that grants the playlet reward once a rewarded video reports
 * success with type 0.
 */
package unnamed;

import com.teltalor.sdk.loadAd.videodjx.AdCallBackListener;
import com.teltalor.sdk.videocsj.view.LookPlayletView;

public final class DrawRewardListener implements AdCallBackListener {

    final CsjDramaFragment fragment;

    public DrawRewardListener(CsjDramaFragment csjDramaFragment) {
        this.fragment = csjDramaFragment;
    }

    @Override
    public final void adShow() {
    }

    /**
     * Every call is logged. For example, type=1 with isReward=true is logged but grants nothing.
     */
    @Override
    public final void rewardCallBack(int type, boolean isReward) {
        AdLogger.log("CsjDraw 激励视频观看完成激励回调:type=" + type + " isReward=" + isReward);
        // Both conditions must hold. A missing playlet view also skips the grant.
        if (isReward && type == 0) {
            LookPlayletView lookPlayletView = CsjDramaFragment.getLookPlayletView(this.fragment);
            if (lookPlayletView != null) {
                lookPlayletView.onRewardGranted();
            }
        }
    }
}
