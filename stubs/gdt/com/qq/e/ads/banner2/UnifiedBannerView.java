// Stand-in for GDT's (com.qq.e) banner view: loadAD answers on the main thread (an empty slot id
// fails) and fills the view with a plain ad; being attached to a window is its exposure, a click
// on it is a click. Bid notices are logged with their prices.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean valid;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> {
            AdError error = StandIn.checkSlot(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            valid = true;
            removeAllViews();
            addView(StandIn.adView(getContext(), "GDT banner " + posId, v -> listener.onADClicked()));
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (valid) listener.onADExposure();
    }

    public void setRefresh(int seconds) {}

    public boolean isValid() { return valid; }

    public int getECPM() { return -1; }

    public void destroy() {
        valid = false;
        removeAllViews();
    }

    public void sendWinNotification(Map<String, Object> map) { StandIn.notice("sendWinNotification", posId, map); }

    public void sendLossNotification(Map<String, Object> map) { StandIn.notice("sendLossNotification", posId, map); }

    // members the CJ library calls
    public void setDownloadConfirmListener(Object listener) {  }
}
