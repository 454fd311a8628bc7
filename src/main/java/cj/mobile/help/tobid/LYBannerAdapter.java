/*
 * Bridges a banner placement of the mediation SDK to CJNativeExpress. loadAd converts the
 * requested dp size to pixels and starts an express load. Its listener forwards load, show, click,
 * close and error events to the matching adapter callbacks. The loaded view is kept in
 * expressView, which isReady and getBannerView both read, so neither reports an ad until
 * loadSuccess has run. destroyAd releases the single express object held for the adapter's
 * lifetime.
 */
package cj.mobile.help.tobid;

import android.content.Context;
import android.view.View;

import cj.mobile.CJNativeExpress;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.utils.Utils;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class LYBannerAdapter extends WMCustomBannerAdapter {

    public CJNativeExpress express = new CJNativeExpress();

    public View expressView;

    @Override
    public void destroyAd() {
        express.destroy();
    }

    @Override
    public View getBannerView() {
        return expressView;
    }

    @Override
    public boolean isReady() {
        return expressView != null;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        String unitId = serverExtra.get("placementId").toString();
        int width;
        int height;
        // Both size entries must be present as Integer values; a missing one fails the unboxing
        // with a NullPointerException before any load starts.
        width = (Integer) localExtra.get("ad_key_width");
        height = (Integer) localExtra.get("ad_key_height");
        width = Utils.dpToPx(context,width);
        height = Utils.dpToPx(context,height);

        express.loadAd(context, width, height, unitId, new CJNativeExpressListener() {
            @Override
            public void loadSuccess(View v) {
                // The view is stored before any callback, so isReady is already true and
                // getBannerView already returns it when the SDK reacts to success.
                expressView = v;
                // bidding type 1: report the eCPM as bid price before signalling success
                if (getBiddingType() == 1) {
                    BidPrice bid = new BidPrice(express.getEcpm()+"", BidPrice.CNY);
                    callLoadBiddingSuccess(bid);
                }
                callLoadSuccess();
            }

            @Override
            public void onClick(View view) {
                callBannerAdClick();
            }

            @Override
            public void onClose(View view) {
                callBannerAdClosed();
            }

            @Override
            public void onError(String code, String msg) {
                WMAdapterError error = new WMAdapterError(10004, msg);
                callLoadFail(error);
            }

            @Override
            public void onShow(View view) {
                callBannerAdShow();
            }
        });


    }
}
