package com.ja.adx.lorvero.ad.listener;

import com.ja.adx.lorvero.ad.bean.SplashAdInfo;
import com.ja.adx.lorvero.ad.error.Error;

public interface SplashAdListener {
    /** Milliseconds left of the splash, once a second. */
    void onAdTick(long millisLeft);

    void onAdReceive(SplashAdInfo info);

    void onAdExpose(SplashAdInfo info);

    void onAdClick(SplashAdInfo info);

    void onAdSkip(SplashAdInfo info);

    void onAdClose(SplashAdInfo info);

    void onAdFailed(Error error);
}
