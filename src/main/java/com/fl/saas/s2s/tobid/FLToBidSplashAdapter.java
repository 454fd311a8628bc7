/*
 * Loads and shows a splash ad through FLSpread. loadAd builds an FLSpread with the placement id
 * and a screen percentage and then requests it. The load listener keeps the returned SpreadAd,
 * reports its eCPM as a bid price when the bidding type is 1, and reports success; the display
 * listener forwards show, close, click and failure events. showAd and isReady both depend on the
 * stored SpreadAd, and destroyAd clears both fields, so later show and readiness calls find
 * nothing.
 */
package com.fl.saas.s2s.tobid;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.fl.saas.adx.api.FLSpread;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener;
import com.fl.saas.adx.base.interfaces.SpreadLoadListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.DeviceUtil;
import com.fl.saas.adx.util.LogcatUtil;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomSplashAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class FLToBidSplashAdapter extends WMCustomSplashAdapter {
    private static final String TAG = CommConstant.getClassTag("FLToBid",FLToBidSplashAdapter.class);
    /**
     * Built by loadAd; it is also the target of the bidding-result upload and of destroy.
     */
    private FLSpread ydSpread;
    /**
     * Set only by the load callback; showAd and isReady act on it, so neither does anything useful
     * before a load has succeeded.
     */
    private SpreadLoadListener.SpreadAd mSpreadAd;

    @Override
    public void loadAd(Context activity, ViewGroup viewGroup, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        String placementId = (String) serverExtra.get("placementId");
        // Stays 1 unless the requested height covers at least 75% of the screen but less than all
        // of it. For example, 1800 on a 2000 screen gives 0.9, while 1000 gives 0.5 and keeps 1. A
        // missing height gives 0 and also keeps 1.
        float screenPercentage = 1f;
        try {
            float mHeight = 0;
            Object tempH = localExtra.get("ad_key_height");
            if (tempH != null) {
                mHeight = Float.parseFloat(String.valueOf(tempH));
            }
            float realHeight = DeviceUtil.getMobileHeight();
            // Skipping a non-positive screen height avoids dividing by zero.
            if (realHeight > 0) {
                float percentage = mHeight / realHeight;
                if (percentage >= 0.75 && percentage < 1) {
                    screenPercentage = percentage;
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        ydSpread = new FLSpread.Builder(activity)
                .setKey(placementId)
                .setScreenPercentage(screenPercentage)
                .setSpreadLoadListener(new SpreadLoadListener() {
                    @Override
                    public void onADLoaded(SpreadLoadListener.SpreadAd spreadAd) {
                        LogcatUtil.d(TAG, "onADLoaded");
                        mSpreadAd = spreadAd;
                        if (getBiddingType() == 1) {
                            if (mSpreadAd != null) {
                                callLoadBiddingSuccess(new BidPrice(String.valueOf(mSpreadAd.getEcpm())));
                            }
                        }
                        callLoadSuccess();
                    }
                })
                .setSpreadListener(new AdViewSpreadListener() {
                    @Override
                    public void onAdDisplay() {
                        callSplashAdShow();
                    }

                    @Override
                    public void onAdClose() {
                        callSplashAdClosed();
                    }

                    @Override
                    public void onAdClick(String data) {
                        callSplashAdClick();
                    }

                    @Override
                    public void onAdFailed(FLError error) {
                        callLoadFail(new WMAdapterError(error.getCode(), error.getMsg()));
                    }
                }).build();

        ydSpread.requestSpread();
    }

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup, Map<String, Object> localExtra) {
        if (mSpreadAd != null) {
            mSpreadAd.show(viewGroup);
        }
    }

    @Override
    public boolean isReady() {
        return null != mSpreadAd && mSpreadAd.isAdReady();
    }

    @Override
    public void notifyBiddingResult(boolean success, String price, Map<String, Object> extras) {
        super.notifyBiddingResult(success, price, extras);
        try {
            if (ydSpread != null) {
                // The price is truncated to an int, as in the native adapter, so "12.9" is
                // uploaded as 12; a null or unparsable price ends in the catch.
                ydSpread.biddingResultUpload(success, (int) Float.parseFloat(price), 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void destroyAd() {
        // Clearing both fields makes isReady return false and showAd do nothing after destroy.
        if (ydSpread != null) {
            ydSpread.destroy();
            ydSpread = null;
            mSpreadAd = null;
        }
    }
}
