package com.ja.adx.lorvero.ad;

import android.content.Context;

import com.ja.adx.lorvero.ad.bean.NativeExpressAdInfo;
import com.ja.adx.lorvero.ad.entity.AdSize;
import com.ja.adx.lorvero.ad.error.Error;
import com.ja.adx.lorvero.ad.listener.NativeExpressAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdLoaderBase;

import java.util.ArrayList;
import java.util.List;

/** Loads feed (native express) ads for a slot; the result reaches the listener on the main thread. */
public class NativeExpressAd extends LorveRoAdLoaderBase {
    private NativeExpressAdListener listener;
    private final AdSize adSize;

    public NativeExpressAd(Context context, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setListener(NativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        request(slotId, "feed", 1, new Answer() {
            @Override
            public void onAds(List<LorveRoAdData> ads) {
                if (listener == null) return;
                List<NativeExpressAdInfo> list = new ArrayList<>();
                for (LorveRoAdData ad : ads) list.add(new NativeExpressAdInfo(context, ad, listener));
                listener.onAdReceive(list);
            }

            @Override
            public void onError(Error error) {
                if (listener != null) listener.onAdFailed(error);
            }
        });
    }
}
