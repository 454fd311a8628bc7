package com.talnobex.common.Ilistener;

import android.os.Bundle;

/** Reward video events. */
public interface XAdRewardVideoListener extends XAdInterstitialListener {
    void onAdLoad();

    void onVideoComplete();

    void onVideoError(String error);

    void onRewarded(boolean rewarded, Bundle info);
}
