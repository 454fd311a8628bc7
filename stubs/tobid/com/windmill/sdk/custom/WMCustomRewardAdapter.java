// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: base of a custom network's reward adapter. The host calls loadAd / showAd and hears its call* reports through listener.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.content.Context;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomRewardAdapter {
    public interface Listener {
        void onLoadSuccess();

        void onLoadFail(WMAdapterError error);

        void onBid(BidPrice price);

        void onShow();

        void onClick();

        void onPlayComplete();

        void onReward(boolean verified);

        void onClosed();
    }

    public Listener listener;
    public int biddingType;

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, HashMap<String, String> localExtra, Map<String, Object> serverExtra);

    public abstract boolean isReady();

    public abstract void destroyAd();

    /** 1: the adapter bids client side before it reports its load. */
    public int getBiddingType() {
        return biddingType;
    }

    public void callLoadSuccess() { if (listener != null) listener.onLoadSuccess(); }

    public void callLoadFail(WMAdapterError error) { if (listener != null) listener.onLoadFail(error); }

    public void callLoadBiddingSuccess(BidPrice price) { if (listener != null) listener.onBid(price); }

    public void callVideoAdShow() { if (listener != null) listener.onShow(); }

    public void callVideoAdClick() { if (listener != null) listener.onClick(); }

    public void callVideoAdPlayComplete() { if (listener != null) listener.onPlayComplete(); }

    public void callVideoAdReward(boolean verified) { if (listener != null) listener.onReward(verified); }

    public void callVideoAdClosed() { if (listener != null) listener.onClosed(); }
}
