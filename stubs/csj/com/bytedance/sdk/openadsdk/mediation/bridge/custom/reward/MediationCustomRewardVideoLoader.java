// Stand-in for the GroMore mediation (CSJ com.bytedance.sdk.openadsdk.mediation), the host of custom network adapters: the base of a custom reward video loader.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomBaseLoader {
    public abstract void showAd(Activity activity);

    public void callAdVideoCache() { event("cached"); }
    public void callRewardVideoAdShow() { event("show"); }
    public void callRewardVideoAdClick() { event("click"); }
    public void callRewardVideoComplete() { event("video complete"); }
    public void callRewardVideoSkippedVideo() { event("skipped"); }
    public void callRewardVideoAdClosed() { event("closed"); }
    public void callRewardVideoError() { event("video error"); }

    public void callRewardVideoRewardVerify(MediationRewardItem item) {
        event("reward " + item.rewardVerify() + " " + item.getCustomData());
    }

    // members the CJ library calls
}
