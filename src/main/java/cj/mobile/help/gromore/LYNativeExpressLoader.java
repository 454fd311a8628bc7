/*
 * Loads a CJ express native ad sized to the slot's accepted image size and hands it to the
 * mediation SDK, wrapped in the single LYNativeAd field. After the same init retry as the other
 * loaders, loadSuccess puts the returned view into cjNativeAd, flags it as an express ad, and
 * attaches the eCPM when bidding. It then reports a one-element list. Later show, click and close
 * events from CJ are forwarded through that same cjNativeAd, whose render() reports the size of
 * the view last stored in it.
 */
package cj.mobile.help.gromore;

import android.content.Context;
import android.view.View;

import cj.mobile.CJMobileAd;
import cj.mobile.CJNativeExpress;
import cj.mobile.listener.CJInitListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.SPUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.List;

public class LYNativeExpressLoader extends MediationCustomNativeLoader {
    public CJNativeExpress cjNativeExpress = new CJNativeExpress();
    /**
     * Created once and reused, so a second load replaces the view and price on the object that was
     * already handed out.
     */
    public LYNativeAd cjNativeAd = new LYNativeAd();

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        // The init retry runs only when Common.initState is 0 and a non-empty appId was stored by
        // the init loader. It does not delay loadAd below.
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
        // The slot's accepted image width and height are passed straight to CJNativeExpress as the
        // requested ad size.
        int width = adSlot.getImgAcceptedWidth();
        int height = adSlot.getImgAcceptedHeight();
        cjNativeExpress.loadAd(context, width, height, mediationCustomServiceConfig.getADNNetworkSlotId(), new CJNativeExpressListener() {
            @Override
            public void loadSuccess(View ad) {
                List<MediationCustomNativeAd> ads = new ArrayList();
                cjNativeAd.setExpressView(ad);
                cjNativeAd.setExpressAd(true);
                // Here any non-zero bidding type sets the price, not only type 1 as in the other
                // loaders.
                if (getBiddingType() != 0) {
                    cjNativeAd.setBiddingPrice(cjNativeExpress.getEcpm());
                }
                ads.add(cjNativeAd);
                callLoadSuccess(ads);
            }

            @Override
            public void onError(String code, String message) {
                // The CJ error code is not passed on; failure is always reported with code 0.
                callLoadFail(0, message);
            }

            @Override
            public void onShow(View showView) {
                cjNativeAd.callAdShow();
            }

            @Override
            public void onClick(View clickView) {
                cjNativeAd.callAdClick();
            }

            @Override
            public void onClose(View closeView) {
                // A CJ close is reported to the mediation layer as a dislike selection with index
                // 0 and reason "not like".
                cjNativeAd.callDislikeSelected(0, "not like");
            }
        });
    }
}
