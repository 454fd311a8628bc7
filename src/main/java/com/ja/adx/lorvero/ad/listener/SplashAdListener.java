package com.ja.adx.lorvero.ad.listener;

import com.ja.adx.lorvero.ad.bean.SplashAdInfo;
import com.ja.adx.lorvero.ad.error.Error;

public interface SplashAdListener extends LorveRoAdListener<SplashAdInfo> {
    /** Milliseconds left of the splash, once a second. */
    void onAdTick(long millisLeft);

    void onAdReceive(SplashAdInfo info);

    void onAdSkip(SplashAdInfo info);

    void onAdFailed(Error error);
}
