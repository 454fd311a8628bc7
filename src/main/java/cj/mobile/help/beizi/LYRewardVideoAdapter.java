/*
 * Adapts CJRewardVideo to AMPS reward mediation. Unlike the other formats, loadAd first configures
 * the SDK object through setters: host context, no preload, user id and extra data. It then
 * registers the listener and only after that calls loadAd with the space id. The usual route still
 * applies: startBid or loadNetworkAd reach initSdk, then the shared start, then loadAd. A bidding
 * load reports its eCPM, and the following loadNetworkAd only confirms it.
 */
package cj.mobile.help.beizi;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJRewardListener;

import xyz.adscope.amps.ad.reward.adapter.AMPSRewardAdapter;
import xyz.adscope.amps.ad.reward.adapter.AMPSRewardVideoAdAdapterListener;
import xyz.adscope.amps.common.AMPSError;
import xyz.adscope.amps.init.inter.IAMPSChannelInitCallBack;
import xyz.adscope.amps.inner.AMPSAdBiddingListener;
import xyz.adscope.amps.model.AMPSAdapterModel;

public class LYRewardVideoAdapter extends AMPSRewardAdapter {

    /**
     * Created anew by each loadAd and null before the first, which isValid and destroy guard
     * against.
     */
    public CJRewardVideo cjRewardVideo;


    @Override
    public void destroy() {
        super.destroy();
        if (cjRewardVideo != null){
            cjRewardVideo.destroy();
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
                onAdFailed("init-error", error.getMessage());
            }
        });
    }

    @Override
    public boolean isValid() {
        if (cjRewardVideo != null){
            return cjRewardVideo.isValid();
        }
        return false;
    }

    @Override
    public void loadAd() {
        cjRewardVideo = new CJRewardVideo();
        // The context, user id, extra data and listener are all set before the loadAd call at the
        // end of this method, so that request runs with them in place.
        cjRewardVideo.setMainActivity(mContext);
        cjRewardVideo.setIsPreLoad(false);
        cjRewardVideo.setUserId(mUserId);
        cjRewardVideo.setExtend(mExtra);
        cjRewardVideo.setListener(new CJRewardListener() {
            // Playback start and end have no AMPS counterpart here and are ignored.
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoEnd() {

            }

            @Override
            public void onReward(String adZone) {
                // Every reward is reported as onRewardArrived(true, 0, null), and the adZone
                // argument is not used.
                onRewardArrived(true,0,null);
            }

            @Override
            public void onLoad() {
                // A bidding load becomes an eCPM bid; the load notice itself comes later from
                // loadNetworkAd.
                if (isBidding){
                    onC2SBiddingSuccess(cjRewardVideo.getEcpm());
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
        cjRewardVideo.loadAd(mSpaceId);
    }

    @Override
    public void showAd(Activity activity) {
        // Needs a prior loadAd, since that is where cjRewardVideo is assigned.
        cjRewardVideo.showAd(activity);
    }


    @Override
    public void startBid(Context context, AMPSAdapterModel adapterModel, AMPSAdBiddingListener ampsAdBiddingListener) {
        super.startBid(context, adapterModel, ampsAdBiddingListener);
        initSdk();
    }

    @Override
    public void loadNetworkAd(Context context, AMPSAdapterModel adapterModel, AMPSRewardVideoAdAdapterListener rewardVideoAdAdapterListener) {
        super.loadNetworkAd(context, adapterModel, rewardVideoAdAdapterListener);
        // A bidding win reuses the video loaded during startBid; otherwise the channel is started
        // and a new load begins.
        if (isBidding && cjRewardVideo != null){
            onAdLoad();
        }else {
            initSdk();
        }
    }
}
