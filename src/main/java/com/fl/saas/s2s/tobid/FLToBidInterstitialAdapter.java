/*
 * Adapts an FLInterstitial to the bidding SDK's custom interstitial adapter. loadAd requests the
 * ad with a listener that maps readiness, display, click, close and failure onto the adapter's
 * load and video callbacks. showAd, isReady, notifyBiddingResult and destroyAd then act on that
 * same FLInterstitial instance. Each of them checks it for null, so they do nothing before loadAd
 * or after destroyAd.
 */
package com.fl.saas.s2s.tobid;

import android.app.Activity;
import android.content.Context;

import com.fl.saas.adx.api.FLInterstitial;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class FLToBidInterstitialAdapter extends WMCustomInterstitialAdapter {
    private static final String TAG = CommConstant.getClassTag("FLToBid", FLToBidInterstitialAdapter.class);
    /**
     * Created by loadAd and cleared by destroyAd; every other method checks it for null.
     */
    private FLInterstitial ydInterstitial;

    @Override
    public void loadAd(final Context activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        // The placement id comes from the server extras under "placementId".
        String postId = (String) serverExtra.get("placementId");
        ydInterstitial = new FLInterstitial.Builder(activity)
                .setKey(postId)
                .setInterstitialListener(new AdViewInterstitialListener() {
                    @Override
                    public void onAdFailed(FLError error) {
                        LogcatUtil.d(TAG, "ydInterstitial onAdFailed:" + error.toString());
                        callLoadFail(new WMAdapterError(error.getCode(), error.getMsg()));
                    }

                    @Override
                    public void onAdReady() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdReady");
                        // Under bidding type 1 the ready callback first reports the price from
                        // getECPM as a string, then the plain load success, which is sent in every
                        // case.
                        if (getBiddingType() == 1 && ydInterstitial != null) {
                            callLoadBiddingSuccess(new BidPrice(String.valueOf(ydInterstitial.getECPM())));
                        }
                        callLoadSuccess();
                    }

                    @Override
                    public void onAdDisplay() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdDisplay");
                        // Display, click and close are reported through the video callbacks.
                        callVideoAdShow();
                    }

                    @Override
                    public void onAdClick(String adDesc) {
                        LogcatUtil.d(TAG, "ydInterstitial onAdClick");
                        callVideoAdClick();
                    }

                    @Override
                    public void onAdClosed() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdClosed");
                        callVideoAdClosed();
                    }
                }).build();
        ydInterstitial.requestInterstitial();
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtra, Map<String, Object> serverExtra) {
        // The extras are ignored, and showing depends only on an instance having been built.
        if (ydInterstitial != null) {
            ydInterstitial.show(activity);
        }
    }

    @Override
    public boolean isReady() {
        // The FLInterstitial's own isReady must also be true, so a non-null instance alone is not
        // enough.
        return ydInterstitial != null && ydInterstitial.isReady();
    }

    @Override
    public void notifyBiddingResult(boolean win, String price, Map<String, Object> extraInfos) {
        super.notifyBiddingResult(win, price, extraInfos);
        try {
            if (ydInterstitial != null) {
                // The price string is parsed as a float and truncated, so "8.99" uploads 8; parse
                // failures are caught and only printed.
                ydInterstitial.biddingResultUpload(win, (int) Float.parseFloat(price), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void destroyAd() {
        // Clearing the reference makes later showAd calls do nothing and makes isReady return
        // false.
        if (ydInterstitial != null) {
            ydInterstitial.destroy();
            ydInterstitial = null;
        }
    }
}
