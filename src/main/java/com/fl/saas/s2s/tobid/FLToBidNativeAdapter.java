/*
 * Loads one mixed native ad through FLSDK and hands it to the mediation SDK as a one-element list
 * holding an FLToBidNativeAd. loadAd reads the placement id from the server extras and an optional
 * express size from the local extras. The load callback stores the list, reports the eCPM as a bid
 * price when the bidding type is 1, and then reports success. notifyBiddingResult passes the
 * auction result to the NativeAd in that list, so it does nothing until a load has succeeded.
 */
package com.fl.saas.s2s.tobid;

import android.content.Context;

import com.fl.saas.adx.api.AdParams;
import com.fl.saas.adx.api.FLSDK;
import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeLoadListener;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.models.BidPrice;
import com.windmill.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FLToBidNativeAdapter extends WMCustomNativeAdapter {
    private static final String TAG = CommConstant.getClassTag("FLToBid", FLToBidNativeAdapter.class);
    /**
     * Null until the first successful load; each load replaces it with a new one-element list.
     */
    private List<WMNativeAdData> list;

    public List<WMNativeAdData> getNativeAdDataList() {
        return list;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {

        String placementId = (String) serverExtra.get("placementId");
        float mWidth = 0;
        float mHeight = 0;

        // Each size is parsed from its string form, so both "320" and 320 work. A parse failure
        // stops parsing at that point, leaving that dimension, and any not yet read, at 0.
        try {
            Object tempW = localExtra.get("ad_key_width");
            if (tempW != null) {
                mWidth = Float.parseFloat(String.valueOf(tempW));
            }
            Object tempH = localExtra.get("ad_key_height");
            if (tempH != null) {
                mHeight = Float.parseFloat(String.valueOf(tempH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdParams.Builder builder = new AdParams.Builder(placementId);
        // Only positive sizes reach the builder, so a missing or zero size keeps the builder's own
        // default.
        if (mWidth > 0) {
            builder.setExpressWidth(mWidth);
        }
        if (mHeight > 0) {
            builder.setExpressHeight(mHeight);
        }
        AdParams adParams = builder.build();

        FLSDK.loadMixNative(context, adParams, new NativeLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                list = new ArrayList<>();
                list.add(new FLToBidNativeAd(nativeAd, FLToBidNativeAdapter.this, context));
                LogcatUtil.d(TAG, "onNativeAdLoaded");
                // With bidding type 1, the bid price is reported before callLoadSuccess.
                if (getBiddingType() == 1) {
                    if (nativeAd != null) {
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(nativeAd.getECPM())));
                    }
                }
                callLoadSuccess(list);
            }

            @Override
            public void onAdFailed(FLError error) {
                callLoadFail(new WMAdapterError(error.getCode(), error.getMsg()));
            }
        });
    }

    @Override
    public boolean isReady() {
        return null != list && !list.isEmpty() && !list.get(0).isReady();
    }

    @Override
    public void destroyAd() {

    }

    @Override
    public void notifyBiddingResult(boolean success, String price, Map<String, Object> extras) {
        super.notifyBiddingResult(success, price, extras);
        try {
            if (list != null && !list.isEmpty()) {
                FLToBidNativeAd nativeAd = (FLToBidNativeAd) list.get(0);
                // The price string is parsed as a float and truncated to an int, so "12.9" is
                // uploaded as 12. A null or unparsable price, or a NativeAd already cleared by
                // destroy, ends in the catch.
                nativeAd.getNativeAd().biddingResultUpload(success, (int) Float.parseFloat(price), 0);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
