// Stand-in for GDT's (com.qq.e) interstitial: a load answers on the main thread (an empty slot id
// fails), show puts a plain view over the activity and plays opened, exposure, (to a media
// listener) video start and complete, and closed; a click on the view is a click. Bid notices are
// logged with their prices; the video option set is kept.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;
import java.util.Map;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean valid;
    private UnifiedInterstitialMediaListener mediaListener;
    private com.qq.e.ads.cfg.VideoOption videoOption;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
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
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() { loadAD(); }

    public boolean isValid() { return valid; }

    public int getECPM() { return -1; }

    public void show() { showOn(activity); }

    public void showFullScreenAD(Activity host) { showOn(host != null ? host : activity); }

    private void showOn(Activity host) {
        if (!valid) return;
        valid = false;
        View view = StandIn.adView(host, "GDT interstitial " + posId, v -> listener.onADClicked());
        StandIn.cover(host, view);
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) mediaListener.onVideoStart();
        StandIn.post(() -> {
            if (mediaListener != null) mediaListener.onVideoComplete();
            StandIn.remove(view);
            listener.onADClosed();
        });
    }

    public void destroy() { valid = false; }

    public void close() { valid = false; }

    public void sendWinNotification(Map<String, Object> map) { StandIn.notice("sendWinNotification", posId, map); }

    public void sendLossNotification(Map<String, Object> map) { StandIn.notice("sendLossNotification", posId, map); }

    // members the CJ library calls
    public void setMediaListener(com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener mediaListener) { this.mediaListener = mediaListener; }
    public void setVideoOption(com.qq.e.ads.cfg.VideoOption videoOption) { this.videoOption = videoOption; }
    public com.qq.e.ads.cfg.VideoOption getVideoOption() { return videoOption; }
    public void show(android.app.Activity activity) { show(); }
    public void setDownloadConfirmListener(Object listener) {  }
}
