package com.ja.adx.lorvero.ad.bean;

import android.app.Activity;

import com.ja.adx.lorvero.ad.listener.InterstitialAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdInfoBase;

/** A loaded interstitial: shown over the activity until its close button is clicked. */
public class InterstitialAdInfo extends LorveRoAdInfoBase<InterstitialAdInfo, InterstitialAdListener> {
    public InterstitialAdInfo(LorveRoAdData data, InterstitialAdListener listener) {
        super(data, listener);
    }

    public void showInterstitial(Activity activity) {
        if (released || activity == null || adView != null) return;
        showOver(activity, buildView(activity, "关闭"));
    }
}
