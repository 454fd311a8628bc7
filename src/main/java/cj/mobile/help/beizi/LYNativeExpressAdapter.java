/*
 * Adapts CJNativeExpress template ads to AMPS native mediation. As in the other adapters, startBid
 * or loadNetworkAd reach initSdk, which runs the shared LYInitAdapter start and then loadAd. On
 * success the returned View and its eCPM are wrapped in an LYNativeExpressInfo, and AMPS receives
 * that object from getNativeListInfo. Show, click and close events go to the adapter-level AMPS
 * notifications. They also go to the listener on that info object once AMPS has set one.
 */
package cj.mobile.help.beizi;

import android.content.Context;
import android.view.View;

import cj.mobile.CJNativeExpress;
import cj.mobile.listener.CJNativeExpressListener;

import java.util.ArrayList;
import java.util.List;

import xyz.adscope.amps.ad.nativead.adapter.AMPSNativeAdAdapterListener;
import xyz.adscope.amps.ad.nativead.adapter.AMPSNativeAdapter;
import xyz.adscope.amps.ad.nativead.inter.AMPSNativeAdExpressInfo;
import xyz.adscope.amps.common.AMPSError;
import xyz.adscope.amps.init.inter.IAMPSChannelInitCallBack;
import xyz.adscope.amps.inner.AMPSAdBiddingListener;
import xyz.adscope.amps.model.AMPSAdapterModel;

public class LYNativeExpressAdapter extends AMPSNativeAdapter {

    /**
     * Set only in loadSuccess; isValid judges readiness by whether this is present rather than by
     * asking the SDK.
     */
    public LYNativeExpressInfo adExpressInfo;


    public CJNativeExpress cjNativeExpress;
    @Override
    public void destroy() {
        super.destroy();
        if (cjNativeExpress != null){
            cjNativeExpress.destroy();
        }
    }

    @Override
    public List<AMPSNativeAdExpressInfo> getNativeListInfo() {
        // Always returns one element, and that element is null before a successful load.
        List<AMPSNativeAdExpressInfo> listInfo = new ArrayList<>();
        listInfo.add(adExpressInfo);
        return listInfo;
    }

    @Override
    public void initSdk() {
        LYInitAdapter.getInstance().initSDK(mInitAdapterConfig, new IAMPSChannelInitCallBack() {
            @Override
            public void successCallBack() {
                loadAd();
            }

            @Override
            public void failCallBack(AMPSError error) {
                onAdFailed("init-error", error.getMessage());
            }
        });
    }

    @Override
    public boolean isValid() {
        return adExpressInfo != null;
    }

    @Override
    public void loadAd() {
        cjNativeExpress = new CJNativeExpress();
        // The size comes from the inherited expressViewWidth and expressViewHeight fields.
        cjNativeExpress.loadAd(mContext,expressViewWidth,expressViewHeight,mSpaceId, new CJNativeExpressListener() {
            @Override
            public void loadSuccess(View view) {
                // The info is built before the bid or load notice, so it and its eCPM are ready as
                // soon as AMPS learns the ad has loaded.
                adExpressInfo = new LYNativeExpressInfo(view,cjNativeExpress.getEcpm());
                if (isBidding){
                    onC2SBiddingSuccess(cjNativeExpress.getEcpm());
                }else {
                    onAdLoad();
                }
            }

            @Override
            public void onShow(View view) {
                onAdShow();
                // AMPS attaches the per-ad listener later through setAMPSNativeAdExpressListener,
                // so it may still be null when these events fire.
                if (adExpressInfo != null && adExpressInfo.getListener() != null){
                    adExpressInfo.getListener().onAdShow();
                }
            }

            @Override
            public void onError(String code, String msg) {
                onAdFailed(code,msg);
            }

            @Override
            public void onClick(View view) {
                onAdClicked();
                if (adExpressInfo != null && adExpressInfo.getListener() != null){
                    adExpressInfo.getListener().onAdClicked();
                }
            }

            @Override
            public void onClose(View view) {
                onAdDismiss();
                if (adExpressInfo != null && adExpressInfo.getListener() != null){
                    adExpressInfo.getListener().onAdClosed(view);
                }
            }
        });
    }


    @Override
    public void startBid(Context context, AMPSAdapterModel adapterModel, AMPSAdBiddingListener ampsAdBiddingListener) {
        super.startBid(context, adapterModel, ampsAdBiddingListener);
        initSdk();
    }

    @Override
    public void loadNetworkAd(Context context, AMPSAdapterModel adapterModel, AMPSNativeAdAdapterListener nativeAdAdapterListener) {
        super.loadNetworkAd(context, adapterModel, nativeAdAdapterListener);
        // Checks cjNativeExpress, which is assigned as soon as loadAd starts, rather than
        // adExpressInfo, which exists only after loadSuccess.
        if (isBidding && cjNativeExpress != null){
            onAdLoad();
        }else {
            initSdk();
        }
    }
}
