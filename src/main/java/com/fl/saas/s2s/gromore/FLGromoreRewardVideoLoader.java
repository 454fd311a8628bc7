/*
 * Bridges the FL SDK reward video into the mediation SDK's custom reward loader. load reads the
 * user id and data from the slot. Only when a user id exists does it register a check listener,
 * which captures a transaction id that is later attached as custom data on reward verification.
 * Load success is reported when the video is prepared and is followed by the cache callback. Only
 * the first failure is forwarded; show, ready checks, bid reporting and destroy all act on the
 * same FLVideo instance.
 */
package com.fl.saas.s2s.gromore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.fl.saas.adx.api.FLVideo;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.adx.base.interfaces.AdViewVideoListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.DeviceUtil;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.HashMap;
import java.util.Map;

public class FLGromoreRewardVideoLoader extends MediationCustomRewardVideoLoader {

    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreRewardVideoLoader.class);
    private boolean hasBackDisplay = false;
    /**
     * Makes sure only the first onAdFailed reaches callLoadFail.
     */
    private boolean hasBackFail;
    private FLVideo ydVideo;
    /**
     * Set by the check listener, which is registered only when a user id is present; it stays null
     * otherwise.
     */
    private String mTransID;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {

        String posId = mediationCustomServiceConfig.getADNNetworkSlotId();
        String userID = "";
        String userData = "";
        if(adSlot != null){
            // Exceptions from the slot getters are caught. A throw from getUserID leaves both
            // values empty, while a throw from getUserData keeps the user id already read.
            try {
               userID = adSlot.getUserID();
               userData = adSlot.getUserData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FLVideo.Builder  builder = new FLVideo.Builder(context).setKey(posId).setMute(false) ;
        // TextUtils.isEmpty treats null as empty, so a missing user id skips the user id, the
        // custom data and the check listener.
        if(!TextUtils.isEmpty(userID)){
            builder.setUserId(userID).setCustomData(userData).setAdViewVideoCheckListener(new AdViewVideoCheckListener() {
                @Override
                public void onVideoCheckReward(String s) {
                    mTransID = s;
                }
            }) ;
        }
        ydVideo = builder.setVideoListener(new AdViewVideoListener() {

            @Override
            public void onAdShow() {
                LogcatUtil.d(TAG, "onAdShow");
                if (!hasBackDisplay) {
                    hasBackDisplay = true;
                    callRewardVideoAdShow();
                }
            }

            @Override
            public void onAdClose() {
                LogcatUtil.d(TAG, "onAdClose");
                callRewardVideoAdClosed();
            }

            @Override
            public void onVideoPrepared() {
                LogcatUtil.d(TAG, "onVideoPrepared");
                if (isClientBidding()) {
                    double ecpm = ydVideo.getECPM();
                    if (ecpm < 0) {
                        ecpm = 0;
                    }
                    callLoadSuccess(ecpm);
                } else {
                    callLoadSuccess();
                }
                // Always follows load success, whether or not a price was attached.
                callAdVideoCache();
            }

            @Override
            public void onVideoReward(double v) {
                LogcatUtil.d(TAG, "onVideoReward");
                // Every reward callback is reported as verified, with amount 0 and an empty name;
                // the SDK's value v is not used.
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public float getAmount() {
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        return "";
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        // Returns a map with the single key "transID" only when one was captured;
                        // otherwise it returns null.
                        if(!TextUtils.isEmpty(mTransID)){
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("transID", mTransID);
                            return map;
                        }
                        return null;
                    }
                });
            }

            @Override
            public void onVideoCompleted() {
                LogcatUtil.d(TAG, "onVideoCompleted");
                callRewardVideoComplete();
            }

            @Override
            public void onAdClick(String s) {
                LogcatUtil.d(TAG, "onAdClick");
                callRewardVideoAdClick();
            }

            @Override
            public void onSkipVideo() {
                LogcatUtil.d(TAG, "onSkipVideo");
                callRewardVideoSkippedVideo();
            }

            @Override
            public void onAdFailed(FLError flError) {
                LogcatUtil.d(TAG, "onAdFailed:" +flError);
                // Any later onAdFailed calls are logged but not forwarded.
                if(!hasBackFail){
                    hasBackFail = true;
                    callLoadFail(flError.getCode(), flError.getMsg());
                }

            }

        }).build();
        ydVideo.requestRewardVideo();
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (ydVideo != null && ydVideo.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        if (ydVideo != null) {
            ydVideo.destroy();
            ydVideo = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // Calls super first, then uploads the result with the price truncated to int (12.9 becomes
        // 12). Exceptions are caught and printed.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        try {
            if (ydVideo != null) {
                ydVideo.biddingResultUpload(win, (int) winnerPrice, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isClientBidding(){
        return getBiddingType() == 1;
    }

    @Override
    public void showAd(Activity activity) {
        // Posts the show to the UI thread and checks ydVideo inside the runnable, so a destroy
        // before it runs skips the show.
        DeviceUtil.postUI(() -> {
            if (ydVideo != null) {
                ydVideo.show(activity);
            }
        });
    }
}
