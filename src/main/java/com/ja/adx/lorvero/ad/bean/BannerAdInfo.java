package com.ja.adx.lorvero.ad.bean;

import android.content.Context;
import android.view.View;

import com.ja.adx.lorvero.ad.listener.BannerAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdInfoBase;

/** A loaded banner: its view, with a close button. */
public class BannerAdInfo extends LorveRoAdInfoBase<BannerAdInfo, BannerAdListener> {
    private final Context context;

    public BannerAdInfo(Context context, LorveRoAdData data, BannerAdListener listener) {
        super(data, listener);
        this.context = context;
    }

    public View getAdView() {
        if (released) return null;
        return adView != null ? adView : buildView(context, "关闭");
    }

    /** Marks the ad rendered; exposure follows when its view is attached. */
    public void render() {
        getAdView();
    }
}
