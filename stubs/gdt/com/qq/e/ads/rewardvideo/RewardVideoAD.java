// Stand-in for GDT's (com.qq.e) rewarded video: loadAD answers on the main thread (an empty slot id
// fails), showAD covers the activity with a plain view and plays the events (show, expose, video
// complete, reward, close); a click on the view is a click. Bid notices are logged with their prices;
// whether the video plays with sound (volumeOn, true by default) is kept.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean valid;
    private boolean shown;
    private final boolean volumeOn;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void loadAD() {
        StandIn.post(() -> {
            AdError error = StandIn.checkSlot(posId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            valid = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { this.options = options; }

    public boolean isValid() { return valid; }

    public boolean hasShown() { return shown; }

    public boolean isVolumeOn() { return volumeOn; }

    public int getECPM() { return -1; }

    public void showAD(Activity activity) {
        Activity host = activity != null ? activity : context instanceof Activity ? (Activity) context : null;
        if (!valid || host == null) {
            listener.onError(new AdError(4014, "ad not ready"));
            return;
        }
        valid = false;
        shown = true;
        View view = StandIn.adView(host, "GDT reward video " + posId, v -> listener.onADClick());
        StandIn.cover(host, view);
        listener.onADShow();
        listener.onADExpose();
        StandIn.post(() -> {
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId + "-" + System.currentTimeMillis());
            if (options != null) reward.put("customData", options.getCustomData());
            listener.onReward(reward);
            StandIn.remove(view);
            listener.onADClose();
        });
    }

    public void sendWinNotification(Map<String, Object> map) { StandIn.notice("sendWinNotification", posId, map); }

    public void sendLossNotification(Map<String, Object> map) { StandIn.notice("sendLossNotification", posId, map); }

    // members the CJ library calls
    public void showAD() { showAD(null); }
    public void setDownloadConfirmListener(Object listener) {  }
}
