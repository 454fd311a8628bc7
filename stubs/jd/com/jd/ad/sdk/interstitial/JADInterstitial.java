// Stand-in for JD's (com.jd.ad.sdk) interstitial: loadAd answers on the main thread (an empty slot
// id fails with 400) and renders a plain view; showAd opens it in a dialog over the activity, which
// is its exposure; a click on it is a click, dismissing the dialog is the close.
package com.jd.ad.sdk.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADInterstitial {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private final JADSlot slot;
    private JADInterstitialListener listener;
    private boolean rendered;

    public JADInterstitial(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void loadAd(JADInterstitialListener listener) {
        this.listener = listener;
        MAIN.post(() -> {
            String id = slot == null ? null : slot.getSlotID();
            if (id == null || id.trim().isEmpty()) {
                listener.onLoadFailure(400, "slot id is empty");
                return;
            }
            listener.onLoadSuccess();
            rendered = true;
            listener.onRenderSuccess(new TextView(context));
        });
    }

    public void showAd(Activity activity) {
        if (!rendered || listener == null)
            return;
        rendered = false;
        Dialog dialog = new Dialog(activity);
        TextView view = new TextView(activity);
        view.setText("JD interstitial " + slot.getSlotID());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xe1, 0x25, 0x1b));
        view.setOnClickListener(v -> listener.onClick());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onClose());
        dialog.show();
        listener.onExposure();
    }

    public void destroy() {}
}
