package com.ja.adx.lorvero.ad;

import android.app.Activity;

import com.ja.adx.lorvero.ad.bean.InterstitialAdInfo;
import com.ja.adx.lorvero.ad.error.Error;
import com.ja.adx.lorvero.ad.listener.InterstitialAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdLoaderBase;

import java.util.List;

/** Loads an interstitial for a slot; the result reaches the listener on the main thread. */
public class InterstitialAd extends LorveRoAdLoaderBase {
    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity) {
        super(activity);
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        request(slotId, "interstitial", 1, new Answer() {
            @Override
            public void onAds(List<LorveRoAdData> ads) {
                if (listener == null) return;
                listener.onAdReceive(new InterstitialAdInfo(ads.get(0), listener));
            }

            @Override
            public void onError(Error error) {
                if (listener != null) listener.onAdFailed(error);
            }
        });
    }
}
