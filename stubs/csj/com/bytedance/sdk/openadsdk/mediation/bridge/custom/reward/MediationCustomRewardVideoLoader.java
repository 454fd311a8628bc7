// Stand-in for the GroMore mediation (CSJ, com.bytedance.sdk.openadsdk.mediation): base of a custom network's reward loader. The host calls load / showAd and hears its call* reports through listener.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

public abstract class MediationCustomRewardVideoLoader {
    public interface Listener {
        void onLoadSuccess(double ecpm);

        void onLoadFail(int code, String message);

        void onShow();

        void onClick();

        void onComplete();

        void onReward(MediationRewardItem item);

        void onClosed();
    }

    public Listener listener;
    public int biddingType;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public abstract void showAd(Activity activity);

    /** 1: the loader reports its price with its load (client bidding). */
    public int getBiddingType() {
        return biddingType;
    }

    public void onDestroy() {
    }

    public void callLoadSuccess() { if (listener != null) listener.onLoadSuccess(-1); }

    public void callLoadSuccess(double ecpm) { if (listener != null) listener.onLoadSuccess(ecpm); }

    public void callLoadFail(int code, String message) { if (listener != null) listener.onLoadFail(code, message); }

    public void callRewardVideoAdShow() { if (listener != null) listener.onShow(); }

    public void callRewardVideoAdClick() { if (listener != null) listener.onClick(); }

    public void callRewardVideoComplete() { if (listener != null) listener.onComplete(); }

    public void callRewardVideoRewardVerify(MediationRewardItem item) { if (listener != null) listener.onReward(item); }

    public void callRewardVideoAdClosed() { if (listener != null) listener.onClosed(); }
}
