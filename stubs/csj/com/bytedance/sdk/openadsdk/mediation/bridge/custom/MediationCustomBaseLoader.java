// Stand-in for the GroMore mediation (CSJ com.bytedance.sdk.openadsdk.mediation), the host of custom network adapters: the base the host gives each custom format loader: bidding type, load results and events,
// passed on to the host's loader.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

public abstract class MediationCustomBaseLoader {
    MediationCustomAdnLoader host;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    /** 1 when the placement bids on the client. */
    public int getBiddingType() {
        return host.biddingType;
    }

    /** Native placements: false when the GroMore console renders the unit self-render (gromore-units.properties). */
    public boolean isExpressRender() {
        return !"self-render".equals(com.bytedance.sdk.openadsdk.TTFeedAd.units().getProperty(host.unit));
    }

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    public void onDestroy() {
    }

    public void event(String event) {
        host.event(event);
    }

    public void callLoadSuccess() {
        event("loaded");
    }

    public void callLoadSuccess(double price) {
        event("loaded bid=" + price);
    }

    public void callLoadFail(int code, String msg) {
        event("load failed " + code + " " + msg);
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        event("bidding " + (win ? "win " : "loss ") + winnerPrice);
    }
}
