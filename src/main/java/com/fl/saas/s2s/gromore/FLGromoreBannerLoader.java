/*
 * Wraps an FLBanner as a GroMore custom banner adapter. load builds the banner from the slot id
 * and optional express size, attaches a listener that turns FL callbacks into mediation callbacks,
 * then requests the ad. The delivered view is kept in bannerView, which getAdView and
 * isReadyCondition read. When the bidding type is 1, load success carries the banner's eCPM, and
 * receiveBidResult forwards the auction outcome back to the banner until onDestroy releases it.
 */
package com.fl.saas.s2s.gromore;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.fl.saas.adx.api.FLBanner;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewBannerListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;

public class FLGromoreBannerLoader extends MediationCustomBannerLoader {
    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreBannerLoader.class);

    private FLBanner ydBanner;
    private boolean hasBackDisplay = false;
    private View bannerView;

    @Override
    public View getAdView() {
        return bannerView;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serverConfig) {
        String key = serverConfig.getADNNetworkSlotId();
        float expressViewAcceptedWidth = adSlot.getExpressViewAcceptedWidth();
        float expressViewAcceptedHeight = adSlot.getExpressViewAcceptedHeight();
        FLBanner.Builder builder = new FLBanner.Builder(context);
        // Size is set only when both dimensions are positive; otherwise the builder gets no
        // express size. The float-to-int casts truncate, so 320.7 becomes 320.
        if (expressViewAcceptedWidth > 0 && expressViewAcceptedHeight > 0) {
            ((FLBanner.Builder) builder.setExpressWidth((int) expressViewAcceptedWidth)).setExpressHeight((int) expressViewAcceptedHeight);
        }
        ydBanner = builder.setKey(key)
                .setBannerListener(new AdViewBannerListener() {
                    @Override
                    public void onReceived(View view) {
                        LogcatUtil.d(TAG, "onReceived");
                        // Stored before success is reported so getAdView and isReadyCondition
                        // already see the view when mediation reacts to the callback.
                        bannerView = view;
                        if (isClientBidding()) {
                            double ecpm = ydBanner.getECPM();
                            // A negative eCPM is reported as 0, e.g. -1 becomes 0.
                            if (ecpm < 0) {
                                ecpm = 0;
                            }
                            callLoadSuccess(ecpm);
                        } else {
                            callLoadSuccess();
                        }
                    }

                    @Override
                    public void onAdExposure() {
                        LogcatUtil.d(TAG, "onAdExposure");
                        // The flag makes callBannerAdShow fire once per loader even if exposure is
                        // reported again.
                        if (!hasBackDisplay) {
                            hasBackDisplay = true;
                            callBannerAdShow();
                        }
                    }

                    @Override
                    public void onAdClick(String tag) {
                        LogcatUtil.d(TAG, "onAdClick");
                        callBannerAdClick();
                    }

                    @Override
                    public void onClosed() {
                        LogcatUtil.d(TAG, "onClosed");
                        callBannerAdClosed();
                    }

                    @Override
                    public void onAdFailed(FLError error) {
                        LogcatUtil.d(TAG, "error:" + error.toString());
                        callLoadFail(error.getCode(), error.getMsg());
                    }
                }).build();
        ydBanner.requestBanner();
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Readiness depends only on whether onReceived delivered a view; onDestroy does not clear
        // it.
        if (bannerView != null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void onDestroy() {
        // The null check makes repeated onDestroy calls harmless; afterwards receiveBidResult
        // skips the upload.
        if (ydBanner != null) {
            ydBanner.destroy();
            ydBanner = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> win_info) {
        // The base class is notified first, then the outcome is passed to the banner.
        super.receiveBidResult(win, winnerPrice, loseReason, win_info);
        try {
            if (ydBanner != null) {
                // winnerPrice is truncated to int, so 12.9 is sent as 12; loseReason and win_info
                // are not forwarded, and the third argument is always 0.
                ydBanner.biddingResultUpload(win, (int) winnerPrice, 0);
            }
        } catch (Exception e) {
            // Failures while uploading are printed and swallowed so they do not propagate into the
            // mediation callback.
            e.printStackTrace();
        }
    }

    public boolean isClientBidding() {
        // A value of 1 selects the onReceived path that reports a price with load success.
        return getBiddingType() == 1;
    }
}
