package com.ja.adx.lorvero.ad.bean;

import android.content.Context;
import android.view.View;

import com.ja.adx.lorvero.ad.listener.NativeExpressAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdInfoBase;

/** A loaded feed (native express) ad: its view, with a close button. */
public class NativeExpressAdInfo extends LorveRoAdInfoBase<NativeExpressAdInfo, NativeExpressAdListener> {
    private final Context context;

    public NativeExpressAdInfo(Context context, LorveRoAdData data, NativeExpressAdListener listener) {
        super(data, listener);
        this.context = context;
    }

    public View getNativeExpressAdView() {
        if (released) return null;
        return adView != null ? adView : buildView(context, "关闭");
    }

    public void render() {
        getNativeExpressAdView();
    }
}
