package com.valnolix.ads.core.nativeex;

import android.content.Context;

import com.valnolix.ads.core.AdLoader;
import com.valnolix.ads.core.AdRequest;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.modle.AdData;
import com.valnolix.ads.core.modle.AdError;

import java.util.ArrayList;
import java.util.List;

/** A native express load: up to the slot's maxAdNum ads, each ready to render. */
public class ValnoLixNativeExpressAd {
    public final AdRequest request;
    public final ValnoLixNativeExpressAdLoadListener listener;
    public final AdLoader adLoader;

    public ValnoLixNativeExpressAd(Context context, ValnoLixAdSlot adSlot, ValnoLixNativeExpressAdLoadListener listener) {
        this.request = new AdRequest(context, adSlot);
        this.listener = listener;
        this.adLoader = new AdLoader(request);
    }

    public void loadAd() {
        adLoader.load(new AdLoader.LoadCallback() {
            public void onLoaded(List<AdData> ads) {
                List<NativeExpressAd> list = new ArrayList<>();
                for (AdData ad : ads) {
                    AdController controller = new AdController(ad, ad.interactionType, request.adSlot);
                    controller.loaded = true;
                    list.add(new NativeExpressAd(controller));
                }
                listener.onAdLoadSuccess(list);
            }

            public void onFailed(AdError error) {
                listener.onAdLoadFail(error);
            }
        });
    }

    public void destroy() {
        adLoader.cancel();
    }
}
