package com.ja.adx.lorvero.ad;

import android.app.Activity;

import com.ja.adx.lorvero.ad.bean.BannerAdInfo;
import com.ja.adx.lorvero.ad.error.Error;
import com.ja.adx.lorvero.ad.listener.BannerAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdLoaderBase;

import java.util.List;

/** Loads a banner for a slot; the result reaches the listener on the main thread. */
public class BannerAd extends LorveRoAdLoaderBase {
    private BannerAdListener listener;

    public BannerAd(Activity activity) {
        super(activity);
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        request(slotId, "banner", 1, new Answer() {
            @Override
            public void onAds(List<LorveRoAdData> ads) {
                if (listener == null) return;
                listener.onAdReceive(new BannerAdInfo(context, ads.get(0), listener));
            }

            @Override
            public void onError(Error error) {
                if (listener != null) listener.onAdFailed(error);
            }
        });
    }
}
