/*
 * Wraps an FLSpread splash request as a custom splash loader for the mediation SDK. load works out
 * a height ratio from the slot's accepted height, then builds the FLSpread with two listeners. The
 * load listener keeps the returned SpreadAd and reports success, with a price under client
 * bidding; the other listener forwards display, close, click and failure events. showAd,
 * isReadyCondition and onDestroy all act on the kept SpreadAd, so they only do something after a
 * successful load, while receiveBidResult passes the auction outcome back to the FLSpread.
 */
package com.fl.saas.s2s.gromore;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.fl.saas.adx.api.FLSpread;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener;
import com.fl.saas.adx.base.interfaces.SpreadLoadListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.DeviceUtil;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;

public class FLGromoreSplashLoader extends MediationCustomSplashLoader {

    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreSplashLoader.class);

    /**
     * Built by load and needed later for the price, the bid result upload and destroy.
     */
    private FLSpread ydSpread;


    /**
     * Set by the load callback; while it is null, showAd does nothing and isReadyCondition reports
     * not ready.
     */
    private SpreadLoadListener.SpreadAd mSpreadAd;

    /**
     * Guards callSplashAdShow so repeated display callbacks report only one show; it is never
     * reset, so each loader instance reports at most one show.
     */
    private boolean hasBackDisplay = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        String posId = serviceConfig.getADNNetworkSlotId();
        // Defaults to full screen, and a ratio is kept only when it lies in [0.75, 1). For
        // example, 600dp accepted on a 720dp screen gives 0.833 and is used; 500dp gives 0.69, and
        // a height at or above the screen gives 1 or more, and both keep 1.
        float screenPercentage = 1;
        try {
            float screenHeightDP = adSlot.getExpressViewAcceptedHeight();
            // The screen height is converted from pixels to dp so it compares with the accepted
            // height in the same unit; any exception here keeps the full-screen default.
            float height = DeviceUtil.px2dip(DeviceUtil.getMobileHeight());
            if (height > 0 && screenHeightDP > 0) {
                float percentage = screenHeightDP / height;
                if (percentage >= 0.75 && percentage < 1) {
                    screenPercentage = percentage;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ydSpread = new FLSpread.Builder(context).setKey(posId).setScreenPercentage(screenPercentage)
                .setSpreadLoadListener(spreadAd -> {
                    LogcatUtil.d(TAG, "onADLoaded");
                    mSpreadAd = spreadAd;
                    if (isClientBidding()) {
                        double ecpm = ydSpread.getECPM();
                        // A negative price is clamped to 0 before it is reported as the bid.
                        if (ecpm < 0) {
                            ecpm = 0;
                        }
                        callLoadSuccess(ecpm);
                    } else {
                        callLoadSuccess();
                    }
                })
                .setSpreadListener(new AdViewSpreadListener() {
                    @Override
                    public void onAdDisplay() {
                        if (!hasBackDisplay) {
                            hasBackDisplay = true;
                            callSplashAdShow();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        callSplashAdDismiss();
                    }

                    @Override
                    public void onAdClick(String adDesc) {
                        callSplashAdClicked();
                    }

                    @Override
                    public void onAdFailed(FLError error) {
                        // Every failure the SDK reports is forwarded as a load failure with its
                        // code and message.
                        callLoadFail(error.getCode(), error.getMsg());
                    }
                })
                .build();
        // Results arrive asynchronously through the listeners above.
        ydSpread.requestSpread();
    }

    @Override
    public void showAd(final ViewGroup container) {
        LogcatUtil.d(TAG, "showAd");

        // Rendering is posted to the UI thread; a call made before the ad has loaded, or with a
        // null container, does nothing.
        DeviceUtil.postUI(() -> {
            if (mSpreadAd != null && container != null) {
                mSpreadAd.show(container);
            }
        });
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (mSpreadAd != null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraInfos) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraInfos);
        try {
            if (ydSpread != null) {
                // winnerPrice is truncated to an int, so 12.7 uploads 12; any exception from the
                // upload is printed and goes no further.
                ydSpread.biddingResultUpload(win, (int) winnerPrice, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Bidding type 1 is what this loader treats as client bidding; under any other type, success
     * is reported without a price.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both fields makes later showAd calls do nothing and makes isReadyCondition
        // report not ready.
        if (ydSpread != null) {
            ydSpread.destroy();
            ydSpread = null;
            mSpreadAd = null;
        }
    }
}
