/*
 * Stand-in for the Moxiu (ZY) SDK's splash: fetchOnly answers on the main thread from the slot id;
 * showAd puts a plain view into the container and fires present, exposed, the last tick and
 * dismissed; a click on the view fires clicked.
 */
package com.zy.advsdk.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.zy.advsdk.ads.StandInView;
import com.zy.advsdk.ads.ZYAdSdk;
import com.zy.advsdk.ads.ZYError;

public class ZYSplash {
    private final Activity activity;
    private final String slotId;
    private ZYSplashEventListener listener;
    private boolean loaded;

    public ZYSplash(Activity activity, String slotId, ZYSplashEventListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void fetchOnly() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            ZYError error = ZYAdSdk.check(slotId);
            if (error != null) {
                listener.onADFailed(error);
                return;
            }
            loaded = true;
            listener.onADLoaded();
        });
    }

    public int getECPM() { return loaded ? ZYAdSdk.ecpm() : 0; }

    public boolean isValid() { return loaded && listener != null; }

    public void showAd(ViewGroup container) {
        container.addView(StandInView.create(activity, "魔秀开屏 " + slotId, () -> {
            if (listener != null) listener.onADClicked();
        }));
        if (listener == null) return;
        listener.onADPresent();
        listener.onADExposed();
        listener.onADTick(0);
        listener.onDismissed();
    }

    public void destroy() {
        listener = null;
    }
}
