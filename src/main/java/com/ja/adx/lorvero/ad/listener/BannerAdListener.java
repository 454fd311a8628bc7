package com.ja.adx.lorvero.ad.listener;

import com.ja.adx.lorvero.ad.bean.BannerAdInfo;
import com.ja.adx.lorvero.ad.error.Error;

public interface BannerAdListener extends LorveRoAdListener<BannerAdInfo> {
    void onAdReceive(BannerAdInfo info);

    void onAdFailed(Error error);
}
