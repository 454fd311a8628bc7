package com.ja.adx.lorvero.ad.listener;

import com.ja.adx.lorvero.ad.bean.BannerAdInfo;
import com.ja.adx.lorvero.ad.error.Error;

public interface BannerAdListener {
    void onAdReceive(BannerAdInfo info);

    void onAdExpose(BannerAdInfo info);

    void onAdClick(BannerAdInfo info);

    void onAdClose(BannerAdInfo info);

    void onAdFailed(Error error);
}
