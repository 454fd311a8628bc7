// Stand-in for GDT (Tencent Youlianghui) RewardVideoAD: loadAD answers on the main thread, onADLoad
// and onVideoCached for a slot id, onError (code 4001) for an empty one; showAD plays the ad's
// events in their natural order: shown, exposed, video complete, reward, closed. getECPM returns
// the price a win notice set (0 before). No video is played.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private int ecpm;
    public Object downloadConfirmListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            if (posId == null || posId.trim().isEmpty()) {
                listener.onError(new AdError(4001, "empty posId"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        if (!loaded) {
            return;
        }
        loaded = false;
        main.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId);
            listener.onReward(reward);
            listener.onADClose();
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public void sendWinNotification(Map<String, Object> map) {
        Object price = map == null ? null : map.get("expectCostPrice");
        if (price instanceof Number) {
            ecpm = ((Number) price).intValue();
        }
    }

    public void sendLossNotification(Map<String, Object> map) {
    }

    public void setDownloadConfirmListener(Object listener) {
        this.downloadConfirmListener = listener;
    }
}
