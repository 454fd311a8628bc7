/*
 * Wraps CJRewardVideo as a custom reward-video network for the mediation SDK. load() retries
 * CJMobileAd init from the stored "gm-appId" when Common.initState is 0. It turns preloading off,
 * attaches the listener, and only then calls loadAd with the slot id. The listener maps CJ events
 * to the base callbacks, and onReward builds a reward item from the slot's configured reward name
 * and amount. showAd() and onDestroy() reuse the cjRewardVideo field that load set up.
 */
package cj.mobile.help.gromore;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJMobileAd;
import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJInitListener;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.SPUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.Map;

public class LYRewardLoader extends MediationCustomRewardVideoLoader {
    /**
     * One instance per loader; load configures and loads it, then showAd and onDestroy use the
     * same object.
     */
    public CJRewardVideo cjRewardVideo = new CJRewardVideo();

    @Override
    public void load(final Context context, final AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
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
        // Preloading is switched off before each load. setMainActivity receives the load context,
        // which is typed only as Context.
        cjRewardVideo.setIsPreLoad(false);
        // The listener is attached here, before loadAd at the end of the method.
        cjRewardVideo.setMainActivity(context).setListener(new CJRewardListener() {
            @Override
            public void onLoad() {
                // Bidding type 1 passes the CJ eCPM as the price. Other types report success
                // without a price.
                if (getBiddingType() == 1) {
                    callLoadSuccess(cjRewardVideo.getEcpm());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onError(String code, String message) {
                callLoadFail(0, message);
            }

            @Override
            public void onShow() {
                callRewardVideoAdShow();
            }

            @Override
            public void onClick() {
                callRewardVideoAdClick();
            }

            // Nothing is forwarded when the video starts; completion is reported from onVideoEnd.
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoEnd() {
                callRewardVideoComplete();
            }

            @Override
            public void onClose() {
                callRewardVideoAdClosed();
            }

            @Override
            public void onReward(String s) {
                // The amount and name fall back to 0 and "" when the slot or its mediation slot is
                // null. For example, a slot configured with amount 10 and name "gold" yields 10.0
                // and "gold". The string CJ passes to onReward is not used.
                float rewardAmount = 0;
                if (adSlot != null && adSlot.getMediationAdSlot() != null) {
                    rewardAmount = adSlot.getMediationAdSlot().getRewardAmount();
                }
                String rewardName = "";
                if (adSlot != null && adSlot.getMediationAdSlot() != null) {
                    rewardName = adSlot.getMediationAdSlot().getRewardName();
                }
                // Copied into final locals so the anonymous reward item can capture them.
                final float finalAmount = rewardAmount;
                final String finalName = rewardName;
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public float getAmount() {
                        return finalAmount;
                    }

                    @Override
                    public String getRewardName() {
                        return finalName;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        // No custom data is attached, and rewardVerify returns true, so each CJ
                        // onReward is reported as a verified reward.
                        return null;
                    }

                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }
                });
            }
        });
        cjRewardVideo.loadAd(mediationCustomServiceConfig.getADNNetworkSlotId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cjRewardVideo.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        cjRewardVideo.showAd(activity);
    }

}
