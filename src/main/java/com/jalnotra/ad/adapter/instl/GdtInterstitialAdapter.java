/*
 * Loads one interstitial through the SDK's UnifiedInterstitialAD and relays its listener callbacks
 * to the AdAdapter notify methods. handleAd checks that the SDK class is present, initialises and
 * starts the SDK, creates the ad with this adapter as its listener, and requests it. onADReceive,
 * which is also reached from onVideoCached, marks the ad ready, and showInstl shows it once. The
 * boolean fields act as one-shot guards, so receipt and failure are each reported at most once per
 * adapter instance.
 */
package com.jalnotra.ad.adapter.instl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

/**
 * View Adapter for Interstitial.
 *
 */

public class GdtInterstitialAdapter extends AdAdapter implements UnifiedInterstitialADListener {
    private com.qq.e.ads.interstitial2.UnifiedInterstitialAD interstitialAd;
    /**
     * The first receive callback sets adReady, and showInstl clears it. receiveOnce and
     * errorReported start true and are cleared after the first receive or failure report.
     */
    private boolean adReady = false, loadedFlag = false, startedFlag = true, receiveOnce = true, errorReported = true;

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdGDTInstl2Adapter");
    }

    @Override
    public void handleAd(final Context context, final Bundle serverParameter) {
        try {
            if (!AdUtils.checkClass("com.qq.e.ads.interstitial2.UnifiedInterstitialAD")) {
                notifyAdFailed("com.qq.e.ads.interstitial2.UnifiedInterstitialAD not found");
                return;
            }
            String appId = serverParameter.getString("appId");
            String posId = serverParameter.getString("posId");
            GDTAdSdk.initWithoutStart(context, appId);
            // The start listener ignores both outcomes, so loading below goes ahead without
            // waiting for the start to finish.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                }

                @Override
                public void onStartFailed(Exception e) {
                }
            });
            // The privacy setting is applied, with device_id set to false, before the ad object is
            // built and loaded.
            HashMap<String, Boolean> map = new HashMap<>();
            map.put("device_id", false);
            com.qq.e.comm.managers.setting.GlobalSetting.setAgreeReadPrivacyInfo(map);
            // The context must be an Activity; otherwise the cast throws and the catch below
            // reports a failure.
            interstitialAd = new UnifiedInterstitialAD((Activity) context, posId, this);
            interstitialAd.loadAD();
        } catch (Throwable e) {
            super.notifyAdFailed("com.qq.e.ads.interstitial2.UnifiedInterstitialAD not found");
            e.printStackTrace();
        }
    }

    @Override
    public boolean showInstl(Activity activity) {
        try {
            // adReady is cleared before showing, and receiveOnce stops it from being set again, so
            // at most one show succeeds through this method and later calls return false.
            if (adReady) {
                adReady = false;
                show();
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public View getAdView() {
        return null;
    }

    /**
     * Unlike showInstl, this does not check adReady, and it reports display as soon as show
     * returns without throwing.
     */
    public void show() {
        try {
            interstitialAd.show();
            super.notifyAdDisplay();
        } catch (java.lang.Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {
        // A click is reported, and then the interstitial is closed at once.
        try {
            onAdClick(null, null, 888.0F, 888.0F);
            interstitialAd.close();
        } catch (java.lang.Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {
        try {
            notifyAdClose();
        } catch (java.lang.Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onADReceive() {
        try {
            // Both onADReceive and onVideoCached land here. For example, a receive followed by a
            // cache callback gives one receive notice and one ready notice, not two of each.
            if (receiveOnce) {
                adReady = true;
                notifyAdReceive();
                notifyAdReady();
                receiveOnce = false;
            }
        } catch (java.lang.Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoCached() {
        onADReceive();
    }

    @Override
    public void onNoAD(AdError adError) {
        try {
            // Only the first failure is logged and forwarded, because errorReported is false
            // afterwards and later onNoAD calls are ignored.
            if (errorReported) {
                AdUtils.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s",
                        adError.getErrorCode(), adError.getErrorMsg()));
                notifyAdFailed(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
                errorReported = false;
            }
        } catch (java.lang.Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onRenderFail() {
    }

}
