package com.ja.adx.lorvero.ad.listener;

import com.ja.adx.lorvero.ad.bean.NativeExpressAdInfo;
import com.ja.adx.lorvero.ad.error.Error;

import java.util.List;

public interface NativeExpressAdListener extends LorveRoAdListener<NativeExpressAdInfo> {
    void onAdReceive(List<NativeExpressAdInfo> list);

    void onRenderFailed(NativeExpressAdInfo info, Error error);

    void onAdFailed(Error error);
}
