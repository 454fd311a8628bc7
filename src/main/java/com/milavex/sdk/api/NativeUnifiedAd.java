package com.milavex.sdk.api;

import com.milavex.sdk.MilaVexSdk;
import com.milavex.sdk.core.MilaVexAdData;
import com.milavex.sdk.core.MilaVexBaseAd;

import java.util.ArrayList;
import java.util.List;

/** Loads native ads for a code id. */
public class NativeUnifiedAd extends MilaVexBaseAd {
    private final NativeAdLoadListener listener;

    public NativeUnifiedAd(AdRequest request, NativeAdLoadListener listener) {
        super(request);
        this.listener = listener;
    }

    public void loadAd() {
        request("native", listener::onAdError, ads -> {
            List<NativeAdData> list = new ArrayList<>();
            for (MilaVexAdData ad : ads) list.add(new NativeAdData(request, ad, MilaVexSdk.getInstance().getContext()));
            listener.onAdLoad(list);
        });
    }
}
