package com.ja.adx.lorvero.ad.listener;

import com.ja.adx.lorvero.ad.bean.NativeAdInfo;
import com.ja.adx.lorvero.ad.error.Error;

import java.util.List;

public interface NativeAdListener extends LorveRoAdListener<NativeAdInfo> {
    void onAdReceive(List<NativeAdInfo> list);

    void onRenderFailed(NativeAdInfo info, Error error);

    void onAdFailed(Error error);
}
