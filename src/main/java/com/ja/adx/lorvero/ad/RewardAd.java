package com.ja.adx.lorvero.ad;

import android.content.Context;

import com.ja.adx.lorvero.ad.bean.RewardAdInfo;
import com.ja.adx.lorvero.ad.error.Error;
import com.ja.adx.lorvero.ad.listener.RewardAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdLoaderBase;

import java.util.List;

/** Loads a reward video for a slot; the result reaches the listener on the main thread. */
public class RewardAd extends LorveRoAdLoaderBase {
    private RewardAdListener listener;

    public RewardAd(Context context) {
        super(context);
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        request(slotId, "reward", 1, new Answer() {
            @Override
            public void onAds(List<LorveRoAdData> ads) {
                if (listener == null) return;
                listener.onAdReceive(new RewardAdInfo(ads.get(0), listener));
            }

            @Override
            public void onError(Error error) {
                if (listener != null) listener.onAdFailed(error);
            }
        });
    }
}
