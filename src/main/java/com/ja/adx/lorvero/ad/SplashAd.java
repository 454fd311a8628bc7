package com.ja.adx.lorvero.ad;

import android.content.Context;

import com.ja.adx.lorvero.ad.bean.SplashAdInfo;
import com.ja.adx.lorvero.ad.error.Error;
import com.ja.adx.lorvero.ad.listener.SplashAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdLoaderBase;

import java.util.List;

/** Loads a splash ad for a slot; the result reaches the listener on the main thread. */
public class SplashAd extends LorveRoAdLoaderBase {
    private SplashAdListener listener;

    public SplashAd(Context context) {
        super(context);
    }

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        request(slotId, "splash", 1, new Answer() {
            @Override
            public void onAds(List<LorveRoAdData> ads) {
                if (listener == null) return;
                listener.onAdReceive(new SplashAdInfo(context, ads.get(0), listener));
            }

            @Override
            public void onError(Error error) {
                if (listener != null) listener.onAdFailed(error);
            }
        });
    }
}
