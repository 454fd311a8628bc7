// Stand-in for the ZC (Stars) ad SDK's splash: a show puts a plain view into the container and
// reports it exposed, then closed.
package com.teltalor.zhongcheng.sa.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class SAAdSplash extends SAAd {
    public interface SASplashListener extends SAListener {}

    SAAdSplash(Context context, String slotId) { super(context, slotId); }

    public void setADListener(SASplashListener listener) { this.listener = listener; }

    public void show(Activity activity, ViewGroup container) {
        if (!loaded() || listener == null) return;
        container.addView(makeView(container.getContext(), "ZC splash"));
        listener.onAdExposure();
        post(() -> {
            remove();
            listener.onAdClose();
        });
    }
}
