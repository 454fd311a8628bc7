/*
 * Connects an interstitial placement of the mediation SDK to CJInterstitial. loadAd starts a load
 * for the server-supplied placementId, and the listener turns CJ events into adapter callbacks,
 * using the video-ad callbacks for show, click and close. Readiness comes from
 * interstitial.isValid(). showAd shows on the given activity and does not use its extra maps. One
 * CJInterstitial lives for the adapter's lifetime and is released in destroyAd.
 */
package cj.mobile.help.tobid;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJInterstitial;
import cj.mobile.listener.CJInterstitialListener;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class LYInterstitialAdapter extends WMCustomInterstitialAdapter{

    public CJInterstitial interstitial = new CJInterstitial();

    @Override
    public void destroyAd() {
        interstitial.destroy();
    }

    @Override
    public boolean isReady() {
        return interstitial.isValid();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        // serverExtra must contain placementId; calling toString() on a missing entry throws
        // before the load starts.
        String unitId = serverExtra.get("placementId").toString();
        Context c = context;

        interstitial.loadAd(c, unitId, new CJInterstitialListener() {
            @Override
            public void onError(String adId, String msg) {
                // Every failure is reported with the same fixed code; only the network's message
                // is passed on, and its own code is dropped.
                WMAdapterError error = new WMAdapterError(10004, msg);
                callLoadFail(error);
            }

            @Override
            public void onClose() {
                callVideoAdClosed();
            }

            @Override
            public void onLoad() {
                // bidding type 1: report the eCPM as bid price before signalling success
                if (getBiddingType() == 1) {
                    BidPrice bid = new BidPrice(interstitial.getEcpm()+"", BidPrice.CNY);
                    callLoadBiddingSuccess(bid);
                }

                callLoadSuccess();
            }

            @Override
            public void onShow() {
                callVideoAdShow();
            }

            @Override
            public void onClick() {
                callVideoAdClick();
            }
        });
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtra, Map<String, Object> serverExtra) {
        interstitial.showAd(activity);
    }
}
