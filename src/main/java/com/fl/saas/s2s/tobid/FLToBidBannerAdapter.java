/*
 * Adapts an FLBanner to the bidding SDK's custom banner adapter. loadAd reads an optional size
 * from the local extras and the placement id from the server extras, then requests a banner. Its
 * listener keeps the received view and forwards load, exposure, click, close and failure events.
 * getBannerView and isReady both answer from that kept view, notifyBiddingResult passes the
 * auction outcome to the FLBanner, and destroyAd releases the banner and drops the view.
 */
package com.fl.saas.s2s.tobid;

import android.content.Context;
import android.view.View;

import com.fl.saas.adx.api.FLBanner;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewBannerListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class FLToBidBannerAdapter extends WMCustomBannerAdapter {
    private static final String TAG = CommConstant.getClassTag("FLToBid", FLToBidBannerAdapter.class);

    /**
     * Built by loadAd, and read again for the price in the load callback and for the bid result
     * upload.
     */
    private FLBanner ydBanner;
    /**
     * Set only in onReceived and cleared by destroyAd; while it is null, isReady returns false.
     */
    private View bannerView;

    @Override
    public void loadAd(final Context activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        String postId = (String) serverExtra.get("placementId");
        // Zero means unset, and both sizes stay zero when their keys are missing.
        float widthDp = 0;
        float heightDp = 0;
        // Values go through String.valueOf before parsing, so numbers and strings both work. A
        // parse failure stops the rest: with width "320" and height "abc" the size is 320 by 0, so
        // no size is set.
        try {
            Object w = localExtra.get("ad_key_width");
            if (w != null) {
                widthDp = Float.parseFloat(String.valueOf(w));
            }
            Object h = localExtra.get("ad_key_height");
            if (h != null) {
                heightDp = Float.parseFloat(String.valueOf(h));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FLBanner.Builder builder = new FLBanner.Builder(activity);
        // A size is applied only when both sides are positive, truncated to whole dp, so 320.6 by
        // 50 becomes 320 by 50; otherwise nothing is set on the builder.
        if (widthDp > 0 && heightDp > 0) {
            builder.setExpressWidth((int) widthDp).setExpressHeight((int) heightDp);
        }
        ydBanner = builder
                .setKey(postId)
                .setBannerListener(new AdViewBannerListener() {
                    @Override
                    public void onReceived(View view) {
                        LogcatUtil.d(TAG, "onReceived");
                        bannerView = view;
                        // Under bidding type 1 the price is reported first, as the string form of
                        // getECPM, and the plain load success follows in every case.
                        if (getBiddingType() == 1 && ydBanner != null) {
                            callLoadBiddingSuccess(new BidPrice(String.valueOf(ydBanner.getECPM())));
                        }
                        callLoadSuccess();
                    }

                    @Override
                    public void onAdExposure() {
                        LogcatUtil.d(TAG, "onAdExposure");
                        callBannerAdShow();
                    }

                    @Override
                    public void onAdClick(String adDesc) {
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
                        // Failures are wrapped in a WMAdapterError that carries the SDK's code and
                        // message.
                        callLoadFail(new WMAdapterError(error.getCode(), error.getMsg()));
                    }
                }).build();
        ydBanner.requestBanner();
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }


    @Override
    public boolean isReady() {
        return bannerView != null;
    }

    @Override
    public void notifyBiddingResult(boolean win, String price, Map<String, Object> extraInfos) {
        super.notifyBiddingResult(win, price, extraInfos);
        try {
            if (ydBanner != null) {
                // The price string is parsed as a float and truncated, so "15.8" uploads 15; a
                // null or non-numeric price throws and is caught below.
                ydBanner.biddingResultUpload(win, (int) Float.parseFloat(price), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyAd() {
        // Fields are cleared only when a banner exists, so a second call does nothing.
        if (ydBanner != null) {
            ydBanner.destroy();
            ydBanner = null;
            bannerView = null;
        }
    }
}
