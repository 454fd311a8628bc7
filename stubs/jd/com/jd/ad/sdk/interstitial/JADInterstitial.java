// Stand-in for JD's (com.jd.ad.sdk) interstitial: loadAd answers on the main thread (an empty slot
// id fails with 400) and renders a plain view; showAd opens it in a dialog over the activity, which
// is its exposure; a click on it is a click, dismissing the dialog is the close.
package com.jd.ad.sdk.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;
import com.jd.ad.sdk.StandIn;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADInterstitial {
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
        StandIn.load(slot, listener::onLoadFailure, id -> {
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
        dialog.setContentView(StandIn.adView(activity, "JD interstitial " + slot.getSlotID(), listener::onClick, () -> {}));
        dialog.setOnDismissListener(d -> listener.onClose());
        dialog.show();
        listener.onExposure();
    }

    public void destroy() {}
}
