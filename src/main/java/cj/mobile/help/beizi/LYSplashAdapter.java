/*
 * Adapts CJSplash to AMPS splash mediation, following the same start-then-load route as the other
 * adapters. startBid or loadNetworkAd call initSdk, the shared LYInitAdapter starts the SDK, and
 * loadAd requests an ad sized by the inherited viewWidthPx and viewHeightPx. Load, show, error,
 * click and close map one-to-one onto AMPS notifications. A bidding load is turned into an eCPM
 * bid. showAd places the ad into a container that AMPS supplies.
 */
package cj.mobile.help.beizi;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cj.mobile.CJSplash;
import cj.mobile.listener.CJSplashListener;

import xyz.adscope.amps.ad.splash.adapter.AMPSSplashAdAdapterListener;
import xyz.adscope.amps.ad.splash.adapter.AMPSSplashAdapter;
import xyz.adscope.amps.common.AMPSError;
import xyz.adscope.amps.init.inter.IAMPSChannelInitCallBack;
import xyz.adscope.amps.inner.AMPSAdBiddingListener;
import xyz.adscope.amps.model.AMPSAdapterModel;

public class LYSplashAdapter extends AMPSSplashAdapter {


    /**
     * Replaced by each loadAd and null before the first one, so isValid and destroy check it
     * first.
     */
    public CJSplash cjSplash;


    @Override
    public void destroy() {
        super.destroy();
        if (cjSplash != null) {
            cjSplash.destroy();
        }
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
                // A failed channel start is reported as an ad failure with code "init-error".
                onAdFailed("init-error", error.getMessage());
            }
        });
    }

    @Override
    public boolean isValid() {
        if (cjSplash != null) {
            return cjSplash.isValid();
        }
        return false;
    }

    @Override
    public void loadAd() {
        cjSplash = new CJSplash();
        cjSplash.loadAd(mContext, mSpaceId, viewWidthPx, viewHeightPx, new CJSplashListener() {

            @Override
            public void onLoad() {
                // During bidding the eCPM is offered as a bid instead of signalling a load;
                // loadNetworkAd sends onAdLoad if the bid proceeds.
                if (isBidding) {
                    onC2SBiddingSuccess(cjSplash.getEcpm());
                } else {
                    onAdLoad();
                }
            }

            @Override
            public void onShow() {
                onAdShow();
            }

            @Override
            public void onError(String code, String msg) {
                onAdFailed(code, msg);
            }

            @Override
            public void onClick() {
                onAdClicked();
            }

            @Override
            public void onClose() {
                onAdDismiss();
            }

        });
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        // The SDK takes an Activity, but mContext may be any Context; when it is not an Activity,
        // null is passed along with the container.
        Activity sdkActivity = null;
        if (mContext instanceof Activity) {
            sdkActivity = (Activity) mContext;
        }
        cjSplash.showAd(sdkActivity, viewGroup);
    }


    @Override
    public void startBid(Context context, AMPSAdapterModel adapterModel, AMPSAdBiddingListener ampsAdBiddingListener) {
        super.startBid(context, adapterModel, ampsAdBiddingListener);
        initSdk();
    }

    @Override
    public void loadNetworkAd(Context context, AMPSAdapterModel adapterModel, AMPSSplashAdAdapterListener splashAdAdapterListener) {
        super.loadNetworkAd(context, adapterModel, splashAdAdapterListener);
        // A bidding win announces the splash loaded during startBid without making another
        // request.
        if (isBidding && cjSplash != null) {
            onAdLoad();
        } else {
            initSdk();
        }
    }
}
