package com.ja.adx.lorvero.ad.listener;

import com.ja.adx.lorvero.ad.bean.NativeAdInfo;
import com.ja.adx.lorvero.ad.error.Error;

import java.util.List;

public interface NativeAdListener {
    void onAdReceive(List<NativeAdInfo> list);

    void onAdExpose(NativeAdInfo info);

    void onAdClick(NativeAdInfo info);

    void onAdClose(NativeAdInfo info);

    void onRenderFailed(NativeAdInfo info, Error error);

    void onAdFailed(Error error);
}
