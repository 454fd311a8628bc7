/*
 * Runs a CJSplash ad as a custom splash network for the mediation SDK. load() saves the context,
 * retries CJMobileAd init when Common.initState is 0, and loads with the slot id and the slot's
 * accepted image size, mapping CJ events to splash callbacks. showAd() later takes the Activity
 * from that saved context and shows the ad in the given container, waiting for layout if needed.
 * onDestroy() clears the context and releases the CJ ad.
 */
package cj.mobile.help.gromore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cj.mobile.CJMobileAd;
import cj.mobile.CJSplash;
import cj.mobile.listener.CJInitListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.SPUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public class LYSplashLoader extends MediationCustomSplashLoader {
    public CJSplash cjSplash = new CJSplash();
    /**
     * Kept from load() so showAd() can recover an Activity; set to null in onDestroy.
     */
    public Context context;
    /**
     * Stays null until showAd finds an Activity as the saved context. Otherwise the current value,
     * possibly null, is passed to CJSplash.showAd.
     */
    public Activity activity = null;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        this.context = context;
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
        int width = adSlot.getImgAcceptedWidth();
        int height = adSlot.getImgAcceptedHeight();
        // The slot id comes before width and height here, the reverse of CJNativeExpress.loadAd's
        // order.
        cjSplash.loadAd(context, mediationCustomServiceConfig.getADNNetworkSlotId(), width, height, new CJSplashListener() {
            @Override
            public void onLoad() {
                if (getBiddingType() == 1) {
                    callLoadSuccess(cjSplash.getEcpm());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onError(String code, String message) {
                // The CJ error code is not passed on; failure is reported with code 0 and the
                // message.
                callLoadFail(0, message);
            }

            @Override
            public void onShow() {
                callSplashAdShow();
            }

            @Override
            public void onClick() {
                callSplashAdClicked();
            }

            @Override
            public void onClose() {
                callSplashAdDismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the context reference held since load(), so a later showAd cannot derive an
        // Activity from it.
        context = null;
        cjSplash.destroy();
    }

    @Override
    public void showAd(final ViewGroup viewGroup) {
        // A non-Activity context, such as the application context, leaves the activity field
        // unchanged.
        if (context != null && context instanceof Activity) {
            activity = (Activity) context;
        }
        // A width of 0 means the container has not been measured yet, for example before its first
        // layout pass.
        if (viewGroup.getWidth() == 0) {
            // Wait for the container to be laid out before showing
            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    cjSplash.showAd(activity, viewGroup);
                    // The listener removes itself after the first layout callback, so the ad is
                    // shown once and not on every later layout.
                    viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            cjSplash.showAd(activity, viewGroup);
        }
    }

}
