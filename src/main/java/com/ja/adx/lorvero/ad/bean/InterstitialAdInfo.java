package com.ja.adx.lorvero.ad.bean;

import android.app.Activity;

import com.ja.adx.lorvero.ad.listener.InterstitialAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdInfoBase;

/** A loaded interstitial: shown over the activity until its close button is clicked. */
public class InterstitialAdInfo extends LorveRoAdInfoBase {
    private final InterstitialAdListener listener;

    public InterstitialAdInfo(LorveRoAdData data, InterstitialAdListener listener) {
        super(data);
        this.listener = listener;
    }

    public void showInterstitial(Activity activity) {
        if (released || activity == null || adView != null) return;
        showOver(activity, buildView(activity, "关闭"));
    }

    @Override
    protected void onExpose() {
        if (listener != null) listener.onAdExpose(this);
    }

    @Override
    protected void onClick() {
        if (listener != null) listener.onAdClick(this);
    }

    @Override
    protected void onCorner() {
        removeView();
        if (listener != null) listener.onAdClose(this);
    }
}
