// Stand-in for the Meishu SDK's (com.meishu.sdk) rewarded video playback listener.
package com.meishu.sdk.core.ad.reward;

public interface RewardAdMediaListener {
    void onVideoStart();

    void onVideoCompleted();

    void onVideoError();

    void onVideoResume();

    void onVideoPause();

    void onSkippedVideo();
}
