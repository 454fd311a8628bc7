package com.fl.saas.adx.api;

import android.content.Context;

import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeLoadListener;

/** FL's native ("mix native") loads. */
public final class FLSDK {
    private FLSDK() {
    }

    public static void loadMixNative(Context context, AdParams params, NativeLoadListener listener) {
        NativeAd ad = new NativeAd(context, params);
        if (ad.load(listener)) listener.onNativeAdLoaded(ad);
    }
}
