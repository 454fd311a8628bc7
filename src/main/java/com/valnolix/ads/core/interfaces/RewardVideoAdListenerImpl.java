package com.valnolix.ads.core.interfaces;

import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.controller.AdStateListener;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.reward.ValnoLixRewardVideoAdListener;

/** Hands a reward controller's events to the app's reward listener. */
public class RewardVideoAdListenerImpl implements AdStateListener, IRewardVideoAdListener {
    public final ValnoLixRewardVideoAdListener listener;

    public RewardVideoAdListenerImpl(ValnoLixRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void onAdLoaded(AdController controller) { listener.onAdLoaded(controller); }
    public void onVideoCached() { listener.onVideoCached(); }
    public void onNoAd(AdError error) { listener.onNoAd(error); }
    public void onAdPresent() { listener.onAdPresent(); }
    public void onAdClicked() { listener.onAdClicked(); }
    public void onAdDismissed() { listener.onAdDismissed(); }
    public void onShowError(AdError error) { listener.onShowError(error); }
    public void onVideoAdComplete() { listener.onVideoAdComplete(); }
    public void onVideoRewarded() { listener.onVideoRewarded(); }
    public void onVideoSkipped() { listener.onVideoSkipped(); }
}
