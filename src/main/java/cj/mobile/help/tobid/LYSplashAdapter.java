/*
 * Adapts CJSplash to a splash placement of the mediation SDK. loadAd works out a pixel size for
 * the ad, starts the load, and maps CJ events to splash callbacks, reporting the eCPM as a bid
 * first when bidding type 1 is set. showAd then places the loaded splash into the container passed
 * at show time, which may differ from the one used for sizing.
 */
package cj.mobile.help.tobid;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cj.mobile.CJSplash;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.Common;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomSplashAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class LYSplashAdapter extends WMCustomSplashAdapter {

    public CJSplash splash = new CJSplash();

    @Override
    public void destroyAd() {
        splash.destroy();
    }

    @Override
    public boolean isReady() {
        return splash.isValid();
    }

    @Override
    public void loadAd(Context context, ViewGroup viewGroup, Map<String, Object> localExtra, Map<String, Object> serverExtra) {

        String unitId = serverExtra.get("placementId").toString();
        int width = 0;
        int height = 0;

        // The container's current size is used when one is given; if the container has not been
        // laid out yet, Android reports 0 for both. Without a container, Common.width and
        // Common.height are used instead.
        try {
            if (viewGroup != null) {
               width = viewGroup.getWidth();
               height = viewGroup.getHeight();

            } else {
                width = Common.width;
                height = Common.height;
            }

        } catch (Exception e) {
        }
        // Any exception while reading the size is swallowed, so the load still runs with whatever
        // values were set, 0 by default.
        splash.loadAd(context, unitId, width, height, new CJSplashListener() {
            @Override
            public void onError(String adId, String msg) {
                WMAdapterError error = new WMAdapterError(10004, msg);
                callLoadFail(error);
            }

            @Override
            public void onClose() {
                callSplashAdClosed();
            }

            @Override
            public void onLoad() {
                // bidding type 1: report the eCPM as bid price before signalling success
                if (getBiddingType() == 1) {
                    BidPrice bid = new BidPrice(splash.getEcpm()+"", BidPrice.CNY);
                    callLoadBiddingSuccess(bid);
                }

                callLoadSuccess();
            }

            @Override
            public void onShow() {
                callSplashAdShow();
            }

            @Override
            public void onClick() {
                callSplashAdClick();
            }
        });
    }

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup, Map<String, Object> serverExtra) {

        splash.showAd(activity, viewGroup);
    }
}
