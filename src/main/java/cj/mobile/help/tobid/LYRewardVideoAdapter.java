/*
 * Adapts CJRewardVideo to a reward placement of the mediation SDK. loadAd configures the ad,
 * attaches a listener that maps each CJ event to a video-ad callback, and only then starts the
 * load, so no event can arrive before a listener is in place. The same rewardVideo instance serves
 * isReady, showAd and destroyAd, so all three act on the ad loaded last.
 */
package cj.mobile.help.tobid;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJRewardListener;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class LYRewardVideoAdapter extends WMCustomRewardAdapter {
    public CJRewardVideo rewardVideo = new CJRewardVideo();
    @Override
    public void destroyAd() {
        rewardVideo.destroy();
    }

    @Override
    public boolean isReady() {

        return rewardVideo.isValid();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {

        String unitId = serverExtra.get("placementId").toString();

        // The context passed to loadAd is handed to setMainActivity, and preloading is switched
        // off for this load.
        rewardVideo.setMainActivity(context).setIsPreLoad(false);
        rewardVideo.setListener(new CJRewardListener() {

            @Override
            public void onError(String adId, String msg) {
                WMAdapterError error = new WMAdapterError(10004, msg);
                callLoadFail(error);
            }

            @Override
            public void onClose() {
                callVideoAdClosed();
            }

            @Override
            public void onLoad() {
                // bidding type 1: report the eCPM as bid price before signalling success
                if (getBiddingType() == 1) {
                    BidPrice bid = new BidPrice(rewardVideo.getEcpm()+"", BidPrice.CNY);
                    callLoadBiddingSuccess(bid);
                }
                callLoadSuccess();
            }

            @Override
            public void onShow() {
                callVideoAdShow();
            }

            // The reward is always reported as granted; adId is not checked.
            @Override
            public void onReward(String adId) {
                callVideoAdReward(true);
            }

            @Override
            public void onClick() {
                callVideoAdClick();
            }

            // Video start has no matching callback here and is ignored; only the end of playback
            // is forwarded, as play complete.
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoEnd() {
                callVideoAdPlayComplete();
            }
        });

        rewardVideo.loadAd(unitId);
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtra, Map<String, Object> serverExtra) {
        rewardVideo.showAd(activity);
    }
}
