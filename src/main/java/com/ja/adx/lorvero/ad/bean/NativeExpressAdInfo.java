package com.ja.adx.lorvero.ad.bean;

import android.content.Context;
import android.view.View;

import com.ja.adx.lorvero.ad.listener.NativeExpressAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdInfoBase;

/** A loaded feed (native express) ad: its view, with a close button. */
public class NativeExpressAdInfo extends LorveRoAdInfoBase {
    private final Context context;
    private final NativeExpressAdListener listener;

    public NativeExpressAdInfo(Context context, LorveRoAdData data, NativeExpressAdListener listener) {
        super(data);
        this.context = context;
        this.listener = listener;
    }

    public View getNativeExpressAdView() {
        if (released) return null;
        return adView != null ? adView : buildView(context, "关闭");
    }

    public void render() {
        getNativeExpressAdView();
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
