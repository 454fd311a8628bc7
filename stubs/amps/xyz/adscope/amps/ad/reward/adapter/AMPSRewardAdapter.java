// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: base of a reward channel adapter. The host calls loadNetworkAd (or startBid) and showAd;
// the adapter's on* calls are passed on to the host's listener.
package xyz.adscope.amps.ad.reward.adapter;

import android.app.Activity;
import android.content.Context;

import xyz.adscope.amps.inner.AMPSAdBiddingListener;
import xyz.adscope.amps.init.AMPSInitAdapterConfig;
import xyz.adscope.amps.model.AMPSAdapterModel;

public abstract class AMPSRewardAdapter {
    public boolean isBidding;
    public Context mContext;
    public String mExtra;
    public AMPSInitAdapterConfig mInitAdapterConfig;
    public String mSpaceId;
    public String mUserId;
    public AMPSRewardVideoAdAdapterListener mListener;
    public AMPSAdBiddingListener mBiddingListener;

    private void take(Context context, AMPSAdapterModel model) {
        mContext = context;
        mSpaceId = model.spaceId;
        mUserId = model.userId;
        mExtra = model.extra;
        mInitAdapterConfig = new AMPSInitAdapterConfig(model.appId);
    }

    public void loadNetworkAd(Context context, AMPSAdapterModel model, AMPSRewardVideoAdAdapterListener listener) {
        take(context, model);
        mListener = listener;
    }

    public void startBid(Context context, AMPSAdapterModel model, AMPSAdBiddingListener listener) {
        take(context, model);
        isBidding = true;
        mBiddingListener = listener;
    }

    public abstract void initSdk();

    public abstract void loadAd();

    public abstract boolean isValid();

    public abstract void showAd(Activity activity);

    public void destroy() {
    }

    public void onAdLoad() {
        if (mListener != null) mListener.onAdLoad();
    }

    public void onAdFailed(String code, String message) {
        if (isBidding && mBiddingListener != null && mListener == null) {
            mBiddingListener.onC2SBiddingFail(message);
        } else if (mListener != null) {
            mListener.onAdFailed(code, message);
        }
    }

    public void onAdShow() {
        if (mListener != null) mListener.onAdShow();
    }

    public void onAdClicked() {
        if (mListener != null) mListener.onAdClicked();
    }

    public void onAdDismiss() {
        if (mListener != null) mListener.onAdDismiss();
    }

    public void onRewardArrived(boolean verified, int amount, Object extra) {
        if (mListener != null) mListener.onRewardArrived(verified, amount, extra);
    }

    public void onC2SBiddingSuccess(int ecpm) {
        if (mBiddingListener != null) mBiddingListener.onC2SBiddingSuccess(ecpm);
    }
}
