package com.ja.adx.lorvero.ad.listener;

import com.ja.adx.lorvero.ad.bean.NativeExpressAdInfo;
import com.ja.adx.lorvero.ad.error.Error;

import java.util.List;

public interface NativeExpressAdListener {
    void onAdReceive(List<NativeExpressAdInfo> list);

    void onRenderFailed(NativeExpressAdInfo info, Error error);

    void onAdExpose(NativeExpressAdInfo info);

    void onAdClick(NativeExpressAdInfo info);

    void onAdClose(NativeExpressAdInfo info);

    void onAdFailed(Error error);
}
