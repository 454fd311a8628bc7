// Stand-in for GDT's (com.qq.e) splash: fetchAdOnly answers on the main thread (an empty slot id
// fails), showAd puts a plain view into the given container and plays present, exposure, a tick
// and dismissed; a click on the view is a click. Bid notices are logged with their prices.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;
import java.util.Map;

public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean valid;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIn.post(() -> {
            AdError error = StandIn.checkSlot(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            valid = true;
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    public boolean isValid() { return valid; }

    public int getECPM() { return -1; }

    public void showAd(ViewGroup container) {
        if (!valid || container == null) {
            listener.onNoAD(new AdError(4004, "ad not ready or no container"));
            return;
        }
        valid = false;
        View view = StandIn.adView(container.getContext(), "GDT splash " + posId, v -> listener.onADClicked());
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(5000);
        StandIn.post(() -> {
            StandIn.remove(view);
            listener.onADDismissed();
        });
    }

    public void sendWinNotification(Map<String, Object> map) { StandIn.notice("sendWinNotification", posId, map); }

    public void sendLossNotification(Map<String, Object> map) { StandIn.notice("sendLossNotification", posId, map); }

    // members the CJ library calls
    public void setDownloadConfirmListener(Object listener) {  }
    public SplashAD(android.content.Context context, String posId, com.qq.e.ads.splash.SplashADListener listener, int fetchDelay) { this(context, posId, listener); }
}
