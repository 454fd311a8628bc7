/*
 * Adapts an FL rewarded video to the WindMill custom reward adapter. loadAd builds an FLVideo from
 * the placement ID and the optional userId and extra. It connects each FL listener callback to the
 * matching WindMill call method and then requests the video. showAd, isReady, notifyBiddingResult
 * and destroyAd all act on the ydVideo field that loadAd sets, so before loadAd or after destroyAd
 * they do nothing, and isReady returns false.
 */
package com.fl.saas.s2s.tobid;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fl.saas.adx.api.FLVideo;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.adx.base.interfaces.AdViewVideoListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class FLToBidVideoAdapter extends WMCustomRewardAdapter {
    private static final String TAG = CommConstant.getClassTag("FLToBid", FLToBidVideoAdapter.class);
    /**
     * Transaction ID from the server-side reward check. When it is set, onVideoReward reports the
     * reward with it under the key "transID".
     */
    private String mTransID;
    /**
     * Makes sure callLoadFail is reported at most once per load; loadAd resets it before each
     * request.
     */
    private boolean hasBackFail;
    private FLVideo ydVideo;
    public FLToBidVideoAdapter() {
    }

    /**
     * 负责加载三方广告，当广告加载成功的时候表示三方广告对接成功。（必实现回调 callLoadSuccess 方法）
     * @param activity  当前Android 上下文，可将此对象强转为Activity或Context使用
     * @param localExtra 额外数据预留用
     * @param info PubInfo中存放了用户在初始化时，传入的一些参数。（例如 AppID\PlacementID等。）
     */
    @Override
    public void loadAd(Context activity, Map<String, Object> localExtra, Map<String, Object> info) {
        // The FL ad key is the "placementId" entry that WindMill passes in info.
        String posId = (String) info.get("placementId");
        String userId = "";
        String extra = "";
        // userId and extra stay empty strings when localExtra is null or lacks the keys. An
        // exception while reading them is only printed, and the defaults are kept.
        try {
            if (localExtra != null){
                if (localExtra.containsKey("userId")){
                    userId = localExtra.get("userId").toString();
                }
                if (localExtra.containsKey("extra")){
                    extra = localExtra.get("extra").toString();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        FLVideo.Builder builder = new FLVideo.Builder(activity)
                .setKey(posId)
                .setMute(false);

        //服务端回调
        if (!TextUtils.isEmpty(userId)){
            builder.setUserId(userId)
                    .setCustomData(extra)
                    .setAdViewVideoCheckListener(new AdViewVideoCheckListener() {
                        @Override
                        public void onVideoCheckReward(String transID) {
                            mTransID = transID;
                        }
                    });
        }

        hasBackFail = false;
        ydVideo = builder.setVideoListener(new AdViewVideoListener() {
            @Override
            public void onAdShow() {
                LogcatUtil.d(TAG,"onAdShow");
                callVideoAdShow();
            }

            @Override
            public void onAdClose() {
                LogcatUtil.d(TAG,"onAdClose");
                callVideoAdClosed();
            }

            @Override
            public void onVideoPrepared() {
                LogcatUtil.d(TAG,"onVideoPrepared");
                // Only bidding type 1 reports a price. It reports the FL ECPM as text through
                // callLoadBiddingSuccess before callLoadSuccess, so the price is known when the
                // load is announced.
                int biddingType = getBiddingType();
                if (biddingType == 1 && ydVideo != null){
                    callLoadBiddingSuccess(new BidPrice(String.valueOf(ydVideo.getECPM())));
                }
                callLoadSuccess();
            }

            @Override
            public void onVideoReward(double v) {
                LogcatUtil.d(TAG,"onVideoReward");
                // With no transaction ID the reward is reported plainly. Otherwise the ID goes
                // with it as reward data.
                if (TextUtils.isEmpty(mTransID)){
                    callVideoAdReward(true);
                }else {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("transID", mTransID);
                    callVideoAdRewardWithData(true, map);
                }
            }

            @Override
            public void onVideoCompleted() {
                LogcatUtil.d(TAG,"onVideoCompleted");
                callVideoAdPlayComplete();
            }

            @Override
            public void onAdClick(String clickUrl) {
                LogcatUtil.d(TAG,"onAdClick");
                callVideoAdClick();
            }

            @Override
            public void onSkipVideo() {
                LogcatUtil.d(TAG,"onSkipVideo");
                callVideoAdSkipped();
            }

            @Override
            public void onAdFailed(FLError flError) {
                LogcatUtil.d(TAG,"onAdFailed:"+flError);
                // Later failures for the same load are only logged, so WindMill sees a single load
                // failure.
                if (!hasBackFail){
                    hasBackFail = true;
                    callLoadFail(new WMAdapterError(flError.getCode(),flError.getMsg()));
                }
            }
        }).build();

        // The request starts only after every listener is attached, so no callback is missed.
        ydVideo.requestRewardVideo();
    }

    /**
     *
     * @param activity 当前Android 上下文，可将此对象强转为Activity或Context使用
     * @param extra 额外数据预留用
     * @param info PubInfo中存放了用户在初始化时，传入的一些参数。（例如 AppID\PlacementID等。）
     */
    @Override
    public void showAd(Activity activity, HashMap<String, String> extra, Map<String, Object> info) {
        if (ydVideo != null){
            ydVideo.show(activity);
        }
    }

    @Override
    public boolean isReady() {
        if (ydVideo != null){
            return ydVideo.isReady();
        }
        return false;
    }

    @Override
    public void notifyBiddingResult(boolean isWinner, String cpm, Map<String, Object> extra) {
        super.notifyBiddingResult(isWinner, cpm, extra);

        try {
            if (ydVideo != null){
                // cpm is parsed as a float and truncated to int, so "12.9" uploads 12. A
                // non-numeric cpm throws and is caught, and then nothing is uploaded. The third
                // argument is always 0.
                float price = Float.parseFloat(cpm);
                ydVideo.biddingResultUpload(isWinner,(int) price,0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  当用户释放广告的时候会调用此方法
     */
    @Override
    public void destroyAd() {
        if (ydVideo != null){
            ydVideo.destroy();
            // Cleared so that later showAd, isReady and bidding notices skip the destroyed video.
            ydVideo = null;
        }
    }
}
