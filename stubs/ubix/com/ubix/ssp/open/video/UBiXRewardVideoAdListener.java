// Stand-in for the UBiX ad SDK's rewarded video listener.
package com.ubix.ssp.open.video;

import com.ubix.ssp.open.AdError;

public interface UBiXRewardVideoAdListener {
    void onAdLoadSucceed();

    void onVideoCached();

    void onError(AdError error);

    void onAdExposed();

    void onVideoPlayStarted();

    void onVideoClicked();

    void onVideoPlayCompleted();

    void onVideoRewarded();

    void onVideoRewardVerify(boolean isRewarded, UBiXRewardInfo info);

    void onVideoSkipped();

    void onAdClosed();
}
