package com.ja.adx.lorvero.ad.bean;

import android.content.Context;
import android.view.View;

import com.ja.adx.lorvero.ad.listener.BannerAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdInfoBase;

/** A loaded banner: its view, with a close button. */
public class BannerAdInfo extends LorveRoAdInfoBase {
    private final Context context;
    private final BannerAdListener listener;

    public BannerAdInfo(Context context, LorveRoAdData data, BannerAdListener listener) {
        super(data);
        this.context = context;
        this.listener = listener;
    }

    public View getAdView() {
        if (released) return null;
        return adView != null ? adView : buildView(context, "关闭");
    }

    /** Marks the ad rendered; exposure follows when its view is attached. */
    public void render() {
        getAdView();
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
