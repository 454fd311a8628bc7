/*
 * Wraps CJInterstitial as an AMPS interstitial adapter. startBid and loadNetworkAd both go through
 * initSdk, which starts the channel via the shared LYInitAdapter and then calls loadAd. loadAd
 * creates a new CJInterstitial and relays its callbacks to the AMPS notification methods. In
 * bidding, a load reports its eCPM as a bid, and the later loadNetworkAd only announces the ad
 * that is already loaded. showAd therefore needs loadAd to have run first.
 */
package cj.mobile.help.beizi;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJInterstitial;
import cj.mobile.listener.CJInterstitialListener;

import xyz.adscope.amps.ad.interstitial.adapter.AMPSInterstitialAdAdapterListener;
import xyz.adscope.amps.ad.interstitial.adapter.AMPSInterstitialAdapter;
import xyz.adscope.amps.common.AMPSError;
import xyz.adscope.amps.init.inter.IAMPSChannelInitCallBack;
import xyz.adscope.amps.inner.AMPSAdBiddingListener;
import xyz.adscope.amps.model.AMPSAdapterModel;

public class LYInterstitialAdapter extends AMPSInterstitialAdapter {


    /**
     * Replaced on every loadAd and null until the first one, which is why isValid and destroy
     * check for null.
     */
    public CJInterstitial cjInterstitial;


    @Override
    public void destroy() {
        super.destroy();
        if (cjInterstitial != null){
            cjInterstitial.destroy();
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
                // A failed channel start is reported as an ad failure with code "init-error", so
                // mediation sees a single failure path.
                onAdFailed("init-error", error.getMessage());
            }
        });
    }

    @Override
    public boolean isValid() {
        if (cjInterstitial != null){
            return cjInterstitial.isValid();
        }
        return false;
    }

    @Override
    public void loadAd() {
        cjInterstitial = new CJInterstitial();
        cjInterstitial.loadAd(mContext, mSpaceId, new CJInterstitialListener() {

            @Override
            public void onLoad() {
                // During bidding the load becomes a price via onC2SBiddingSuccess instead of a
                // load notice; onAdLoad follows later from loadNetworkAd.
                if (isBidding){
                    onC2SBiddingSuccess(cjInterstitial.getEcpm());
                }else {
                    onAdLoad();
                }
            }

            @Override
            public void onShow() {
                onAdShow();
            }

            @Override
            public void onError(String code, String msg) {
                onAdFailed(code,msg);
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
    public void showAd(Activity activity) {
        cjInterstitial.showAd(activity);
    }

    @Override
    public void startBid(Context context, AMPSAdapterModel adapterModel, AMPSAdBiddingListener ampsAdBiddingListener) {
        super.startBid(context, adapterModel, ampsAdBiddingListener);
        initSdk();
    }

    @Override
    public void loadNetworkAd(Context context, AMPSAdapterModel adapterModel, AMPSInterstitialAdAdapterListener interstitialAdAdapterListener) {
        super.loadNetworkAd(context, adapterModel, interstitialAdAdapterListener);
        // When bidding, this reuses the ad loaded during startBid. When not bidding, or when no ad
        // object exists yet, it starts the channel and loads now.
        if (isBidding && cjInterstitial != null){
            onAdLoad();
        }else {
            initSdk();
        }
    }
}
