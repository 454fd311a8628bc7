/*
 * Stand-in for the Moxiu (ZY) SDK's interstitial: loadAD answers on the main thread from the slot
 * id; showAD puts a plain view over the activity and fires exposed; a click on the view fires
 * clicked, then closes it (closed).
 */
package com.zy.advsdk.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zy.advsdk.ads.StandInView;
import com.zy.advsdk.ads.ZYAdSdk;
import com.zy.advsdk.ads.ZYError;

public class ZYInterstitial {
    private final String slotId;
    private ZYInterstitialEventListener listener;
    private boolean loaded;

    public ZYInterstitial(Activity activity, String slotId, ZYInterstitialEventListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            ZYError error = ZYAdSdk.check(slotId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            listener.onReceive();
        });
    }

    public int getECPM() { return loaded ? ZYAdSdk.ecpm() : 0; }

    public void showAD(Activity activity) {
        View[] shown = new View[1];
        shown[0] = StandInView.create(activity, "魔秀插屏 " + slotId, () -> {
            if (listener != null) listener.onADClicked();
            ((ViewGroup) shown[0].getParent()).removeView(shown[0]);
            if (listener != null) listener.onClosed();
        });
        activity.addContentView(shown[0], new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onADExposed();
    }

    public void destroy() {
        listener = null;
    }
}
