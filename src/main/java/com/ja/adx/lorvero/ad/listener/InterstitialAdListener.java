package com.ja.adx.lorvero.ad.listener;

import com.ja.adx.lorvero.ad.bean.InterstitialAdInfo;
import com.ja.adx.lorvero.ad.error.Error;

public interface InterstitialAdListener extends LorveRoAdListener<InterstitialAdInfo> {
    void onAdReceive(InterstitialAdInfo info);

    void onVideoStart(InterstitialAdInfo info);

    void onVideoFinish(InterstitialAdInfo info);

    void onVideoPause(InterstitialAdInfo info);

    void onVideoError(InterstitialAdInfo info);

    void onAdFailed(Error error);
}
