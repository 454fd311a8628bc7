/*
 * Stand-in for the TopOn (AnyThink) SDK: the base of a custom network adapter; the host sets its listeners and user data, then calls it.
 */
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;
    protected ATBiddingListener mBiddingListener;
    protected String mUserId;
    protected String mUserData;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void destory();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract boolean isAdReady();

    /** A C2S bidder loads and answers through mBiddingListener; false means it does not bid. */
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        return false;
    }

    public void notifyATLoadFail(String code, String msg) {
        if (mLoadListener != null) mLoadListener.onAdLoadError(code, msg);
    }

    public static String getStringFromMap(Map<String, Object> map, String key) {
        return ATInitMediation.getStringFromMap(map, key);
    }

    /** Host side: the listeners and user data, set before the adapter is called. */
    public void setHostListeners(ATCustomLoadListener loadListener, ATBiddingListener biddingListener, String userId, String userData) {
        mLoadListener = loadListener;
        mBiddingListener = biddingListener;
        mUserId = userId;
        mUserData = userData;
    }
}
