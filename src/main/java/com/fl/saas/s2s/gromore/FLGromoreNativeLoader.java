/*
 * Loads a mix-native ad through the FL SDK and hands the mediation SDK a one-element list holding
 * an FLGromoreFeedNativeAd wrapper. Requested sizes are passed only when positive. The loaded ad
 * is kept so receiveBidResult can report the auction outcome to it.
 */
package com.fl.saas.s2s.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.fl.saas.adx.api.AdParams;
import com.fl.saas.adx.api.FLSDK;
import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeLoadListener;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FLGromoreNativeLoader extends MediationCustomNativeLoader {

    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreNativeLoader.class);
    /**
     * Assigned on every load callback, even when the ad is null, so bid results go to the most
     * recent load.
     */
    private NativeAd mNativeAd;

    public boolean isClientBidding(){
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        String posId = mediationCustomServiceConfig.getADNNetworkSlotId();
        float expressViewAcceptedWidth = adSlot.getExpressViewAcceptedWidth();
        float expressViewAcceptedHeight = adSlot.getExpressViewAcceptedHeight();
        AdParams.Builder builder = new AdParams.Builder(posId);
        // Non-positive sizes such as 0 are left unset on the builder.
        if (expressViewAcceptedWidth > 0) {
            builder.setExpressWidth(expressViewAcceptedWidth);
        }
        if (expressViewAcceptedHeight > 0) {
            builder.setExpressHeight(expressViewAcceptedHeight);
        }
        AdParams adParams = builder.build();
        FLSDK.loadMixNative(context, adParams, new NativeLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                LogcatUtil.d(TAG, "onNativeAdLoaded");
                mNativeAd = nativeAd;
                if (nativeAd != null) {
                    List<FLGromoreFeedNativeAd> ads = new ArrayList<>();
                    // If the context is not an Activity, the wrapper's constructor reports a
                    // render failure itself; load success is still called here.
                    FLGromoreFeedNativeAd ydFeedNativeAd = new FLGromoreFeedNativeAd(nativeAd, context);
                    if (isClientBidding()) {
                        double ecpm = nativeAd.getECPM();
                        if (ecpm < 0) {
                            ecpm = 0;
                        }
                        // The price goes on the wrapper rather than the load callback, with a
                        // negative eCPM raised to 0.
                        ydFeedNativeAd.setBiddingPrice(ecpm);
                    }
                    ads.add(ydFeedNativeAd);
                    callLoadSuccess(ads);
                } else {
                    callLoadFail(-1, "native ad is null");
                }
            }

            @Override
            public void onAdFailed(FLError flError) {
                LogcatUtil.d(TAG, "onAdFailed");
                callLoadFail(flError.getCode(), flError.getMsg());
            }
        });
    }
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // Truncates the winning price to int (12.9 becomes 12) and sends 0 as the reason.
        // Exceptions are caught and printed.
        try {
            if (mNativeAd != null) {
                mNativeAd.biddingResultUpload(win, (int) winnerPrice, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
