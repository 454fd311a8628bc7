// Stand-in for the ZC (Stars) ad SDK's interstitial: a show covers the activity with a plain view
// and reports it exposed, then closed.
package com.teltalor.zhongcheng.sa.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class SAAdInterstitial extends SAAd {
    public interface SAInterstitialListener extends SAListener {}

    SAAdInterstitial(Context context, String slotId) { super(context, slotId); }

    public void setADListener(SAInterstitialListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        if (!loaded() || listener == null) return;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(makeView(activity, "ZC interstitial"));
        listener.onAdExposure();
        post(() -> {
            remove();
            listener.onAdClose();
        });
    }
}
