/*
 * Adapts a CJInterstitial to the mediation SDK's custom interstitial contract. load() first
 * retries CJMobileAd init with the stored "gm-appId" when Common.initState is 0. It then loads the
 * slot id from the service config, and the listener turns each CJ event into the matching
 * base-class callback. showAd() and onDestroy() act on the same cjInterstitial field, so showing
 * relies on an earlier load.
 */
package cj.mobile.help.gromore;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJInterstitial;
import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInitListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.SPUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public class LYInterstitialLoader extends MediationCustomInterstitialLoader {
    /**
     * One instance per loader, shared by load, show and destroy.
     */
    public CJInterstitial cjInterstitial = new CJInterstitial();

    @Override
    public void load(final Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        // This init runs without waiting: its callbacks are empty, and loadAd below is called
        // right away.
        if (Common.initState == 0) {
            if (!SPUtils.getString(context,"gm-appId").equals("")) {
                CJMobileAd.init(context, SPUtils.getString(context,"gm-appId"), new CJInitListener() {
                    @Override
                    public void initSuccess() {
                    }

                    @Override
                    public void initFailed(String s) {
                    }
                });
            }
        }
        cjInterstitial.loadAd(context, mediationCustomServiceConfig.getADNNetworkSlotId(), new CJInterstitialListener() {
            @Override
            public void onLoad() {
                // Bidding type 1 passes the CJ eCPM as the price. Any other type reports success
                // without a price.
                if (getBiddingType() == 1) {
                    callLoadSuccess(cjInterstitial.getEcpm());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onError(String code, String message) {
                // The CJ error code string is not passed on; the mediation layer gets code 0 with
                // the message.
                callLoadFail(0, message);
            }

            @Override
            public void onShow() {
                callInterstitialShow();
            }

            @Override
            public void onClick() {
                callInterstitialAdClick();
            }

            @Override
            public void onClose() {
                callInterstitialClosed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The CJ ad is released after the base-class teardown.
        cjInterstitial.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        cjInterstitial.showAd(activity);
    }

}
