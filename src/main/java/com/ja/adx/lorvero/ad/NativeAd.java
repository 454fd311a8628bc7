package com.ja.adx.lorvero.ad;

import android.content.Context;

import com.ja.adx.lorvero.ad.bean.NativeAdInfo;
import com.ja.adx.lorvero.ad.error.Error;
import com.ja.adx.lorvero.ad.listener.NativeAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdLoaderBase;

import java.util.ArrayList;
import java.util.List;

/** Loads self-render ads for a slot; the result reaches the listener on the main thread. */
public class NativeAd extends LorveRoAdLoaderBase {
    private NativeAdListener listener;

    public NativeAd(Context context) {
        super(context);
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        request(slotId, "native", 1, new Answer() {
            @Override
            public void onAds(List<LorveRoAdData> ads) {
                if (listener == null) return;
                List<NativeAdInfo> list = new ArrayList<>();
                for (LorveRoAdData ad : ads) list.add(new NativeAdInfo(ad, listener));
                listener.onAdReceive(list);
            }

            @Override
            public void onError(Error error) {
                if (listener != null) listener.onAdFailed(error);
            }
        });
    }
}
