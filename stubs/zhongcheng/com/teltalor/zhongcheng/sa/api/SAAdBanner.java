// Stand-in for the ZC (Stars) ad SDK's banner: its view, once shown, reports it exposed.
package com.teltalor.zhongcheng.sa.api;

import android.content.Context;
import android.view.View;

public class SAAdBanner extends SAAd {
    public interface SABannerListener extends SAListener {}

    SAAdBanner(Context context, String slotId) { super(context, slotId); }

    public void setADListener(SABannerListener listener) { this.listener = listener; }

    public View getBannerAdView() { return view != null ? view : loaded() ? makeView(context, "ZC banner") : null; }

    public void show() {
        if (loaded() && listener != null) listener.onAdExposure();
    }

    public void doBiding(boolean win, float price) { doBiding(win, Math.round(price)); }
}
