/*
 * Stand-in for the Moxiu (ZY) SDK's express (template) ad: loadAD answers on the main thread from
 * the slot id with a plain view, which fires exposed once it is on screen and clicked when clicked.
 */
package com.zy.advsdk.ads.nativeexpress;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zy.advsdk.ads.StandInView;
import com.zy.advsdk.ads.ZYAdSdk;
import com.zy.advsdk.ads.ZYError;

public class ZYNativeExpress {
    private final Activity activity;
    private final String slotId;
    private ZYNativeExpressEventListener listener;
    private View view;

    public ZYNativeExpress(Activity activity, String slotId, ZYNativeExpressEventListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            ZYError error = ZYAdSdk.check(slotId);
            if (error != null) {
                listener.onADFailed(error);
                return;
            }
            view = StandInView.create(activity, "魔秀信息流 " + slotId, () -> {
                if (listener != null) listener.onADClicked();
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onADExposed();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onADLoaded();
        });
    }

    public int getECPM() { return view != null ? ZYAdSdk.ecpm() : 0; }

    public View getAdView() { return view; }

    public void destroy() {
        listener = null;
        view = null;
    }
}
