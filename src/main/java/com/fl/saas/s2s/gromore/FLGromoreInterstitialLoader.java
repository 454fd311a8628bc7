/*
 * Bridges the FL SDK interstitial into the mediation SDK's custom interstitial loader. load builds
 * an FLInterstitial for the network slot id, wires a listener that maps ready, display, click,
 * close and failure onto the mediation callbacks, and requests the ad at once. isReadyCondition
 * and showAd act on that instance, receiveBidResult reports the auction outcome back to it, and
 * onDestroy destroys it and clears the field, so later calls do nothing.
 */
package com.fl.saas.s2s.gromore;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.fl.saas.adx.api.FLInterstitial;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.DeviceUtil;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;

public class FLGromoreInterstitialLoader extends MediationCustomInterstitialLoader {

    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreInterstitialLoader.class);
    private FLInterstitial ydInterstitial;
    /**
     * Ensures callInterstitialShow fires at most once for this loader.
     */
    private boolean hasBackDisplay = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        String posId = mediationCustomServiceConfig.getADNNetworkSlotId();
        // Each load call builds a new instance and overwrites the field.
        ydInterstitial = new FLInterstitial.Builder(context).setKey(posId).setInterstitialListener(new AdViewInterstitialListener() {
            @Override
            public void onAdFailed(FLError flError) {
                LogcatUtil.d(TAG, "ydInterstitial onAdFailed:" +flError.toString());
                callLoadFail(flError.getCode(), flError.getMsg());
            }

            @Override
            public void onAdReady() {
                LogcatUtil.d(TAG, "ydInterstitial onAdReady");
                // Under client bidding the price goes with the load success, and a negative eCPM
                // is raised to 0; for example, -1 is reported as 0.
                if (isClientBidding()) {
                    double ecpm = ydInterstitial.getECPM();
                    if (ecpm < 0) {
                        ecpm = 0;
                    }
                    callLoadSuccess(ecpm);
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdDisplay() {
                LogcatUtil.d(TAG, "ydInterstitial onAdDisplay");
                if (!hasBackDisplay) {
                    hasBackDisplay = true;
                    callInterstitialShow();
                }
            }

            @Override
            public void onAdClick(String s) {
                LogcatUtil.d(TAG, "ydInterstitial onAdClick");
                callInterstitialAdClick();
            }

            @Override
            public void onAdClosed() {
                LogcatUtil.d(TAG, "ydInterstitial onAdClosed");
                callInterstitialClosed();
            }
        }).build();
        // The request starts right after build; every result arrives through the listener above.
        ydInterstitial.requestInterstitial();
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (ydInterstitial != null && ydInterstitial.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        if (ydInterstitial != null) {
            ydInterstitial.destroy();
            ydInterstitial = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // Calls super first, then uploads the result. The price is truncated to int, so 12.9
        // becomes 12, and the loss reason is not passed on (0 is sent). Exceptions are caught and
        // printed so they do not reach the mediation SDK.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        try {
            if (ydInterstitial != null) {
                ydInterstitial.biddingResultUpload(win, (int) winnerPrice, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isClientBidding(){
        // Only bidding type 1 counts as client bidding; any other value takes the load-success
        // path without a price.
        return getBiddingType() == 1;
    }

    @Override
    public void showAd(Activity activity) {
        // Posts the show to the UI thread. The null check runs inside the runnable, so a destroy
        // that happens before it runs skips the show.
        DeviceUtil.postUI(() -> {
            if (ydInterstitial != null) {
                ydInterstitial.show(activity);
            }
        });
    }
}
