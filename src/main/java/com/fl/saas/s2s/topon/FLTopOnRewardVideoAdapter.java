/*
 * Connects FL's rewarded video to TopOn as a custom reward video network, both as a client-side
 * bidder and as a waterfall source. startBiddingRequest and loadCustomNetworkAd read the slot and
 * optional user data, then initialise the SDK through FLTopOnInitManager. startLoad builds and
 * requests an FLVideo whose listener maps FL playback events to TopOn's impression listener. When
 * the video is prepared during a bid, it is cached under a random payload and its price is
 * reported; a later loadCustomNetworkAd with that payload takes it from the cache. isAdReady
 * allows showing for 30 minutes after the video became available, and bid outcomes are reported
 * back to FL.
 */
package com.fl.saas.s2s.topon;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.fl.saas.adx.api.FLVideo;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.adx.base.interfaces.AdViewVideoListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;
import java.util.UUID;

public class FLTopOnRewardVideoAdapter extends CustomRewardVideoAdapter implements ATBiddingNotice {

    private static final String TAG = CommConstant.getClassTag("FL", FLTopOnRewardVideoAdapter.class);
    private String slotId;
    private Context mContext;
    /**
     * The video built by startLoad or taken from the bid cache; show, isAdReady, the bid notices
     * and destory all act on it.
     */
    private FLVideo ydVideo;
    /** The key of the ad cached with the last bid, which a lost bid never loads. */
    private String bidPayload;
    /**
     * Read from localExtra "user_id"; the custom data in extra is sent only when this is
     * non-empty.
     */
    private String userId;
    private String extra;
    /**
     * Set when the video is prepared or taken from the bid cache; while it is still 0 the elapsed time exceeds 30
     * minutes, so isAdReady returns false.
     */
    private long loadSuccessTime;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        LogcatUtil.d(TAG, "startBiddingRequest");
        mContext = context;
        slotId = (String) serverExtra.get("slot_id");
        if (localExtra != null) {
            userId = (String) localExtra.get("user_id");
            extra = (String) localExtra.get("user_custom_data");
        }

        if (TextUtils.isEmpty(slotId)) {
            LogcatUtil.d(TAG, "slot_id is empty!");
            String msg = "slot_id is empty!";
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", msg);
            }
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(msg), null);
            }
            return true;
        }

        // The video is built and requested only in the SDK init callback.
        FLTopOnInitManager.getInstance().initSDK(context, serverExtra, new FLTopOnInitManager.InitCallback() {
            @Override
            public void onFinish() {
                startLoad(biddingListener);
            }
        });
        return true;
    }

    private void startLoad(ATBiddingListener biddingListener) {
        LogcatUtil.d(TAG, "startLoad");
        FLVideo.Builder builder = new FLVideo.Builder(mContext)
                .setKey(slotId)
                .setMute(false);
        // Reward checking is set up only with a user id, and its callback does nothing, so TopOn
        // learns of rewards only through onVideoReward below.
        if (!TextUtils.isEmpty(userId)) {
            builder.setUserId(userId)
                    .setCustomData(extra)
                    .setAdViewVideoCheckListener(new AdViewVideoCheckListener() {
                        @Override
                        public void onVideoCheckReward(String data) {
                            // 广告激励回调
                        }
                    });
        }
        // The built video is stored in ydVideo before requestRewardVideo runs, so onVideoPrepared
        // can cache and price ydVideo.
        ydVideo = builder.setVideoListener(new AdViewVideoListener() {
            @Override
            public void onAdShow() {
                LogcatUtil.d(TAG, "onAdShow");
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onAdClose() {
                LogcatUtil.d(TAG, "onAdClose");
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdClosed();
                }

            }

            @Override
            public void onVideoPrepared() {
                LogcatUtil.d(TAG, "onVideoPrepared");
                // The 30-minute readiness window in isAdReady starts here.
                loadSuccessTime = System.currentTimeMillis();

                if (biddingListener != null) {
                    String payload = UUID.randomUUID().toString();
                    FLTopOnInitManager.getInstance().putBidAdObject(payload, ydVideo);
                    bidPayload = payload;
                    // The price is FL's eCPM divided by 100 in RMB, so 800 gives 8.0; no
                    // ATBiddingNotice and no cached ad object go with the result.
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success((ydVideo.getECPM() == 0 ? 0 : ydVideo.getECPM() / 100.0), payload, null, ATAdConst.CURRENCY.RMB), null);
                }

                if (mLoadListener != null) {
                    // The load listener is told only after the bid result is sent.
                    mLoadListener.onAdCacheLoaded();
                }

            }

            @Override
            public void onVideoReward(double ecpm) {
                LogcatUtil.d(TAG, "onVideoReward, ecpm:" + ecpm);
                if (mImpressionListener != null) {
                    // The eCPM passed in is only logged; TopOn gets the reward notice without it.
                    mImpressionListener.onReward();
                }
            }

            @Override
            public void onVideoCompleted() {
                LogcatUtil.d(TAG, "onVideoCompleted");
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                }
            }

            @Override
            public void onAdClick(String url) {
                LogcatUtil.d(TAG, "onAdClick");
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onSkipVideo() {
                // A skip is only logged and is not forwarded to TopOn.
                LogcatUtil.d(TAG, "onSkipVideo");
            }

            @Override
            public void onAdFailed(FLError error) {
                // Failures go to both listeners with the error text, and a failed bid carries no
                // cached ad.
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", error.toString());
                }
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(error.toString()), null);
                }
            }
        }).build();

        ydVideo.requestRewardVideo();
    }

    @Override
    public void show(Activity activity) {
        // Without a video, for example after destory, show does nothing.
        if (ydVideo != null) {
            ydVideo.show(activity);
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        LogcatUtil.d(TAG, "loadCustomNetworkAd");
        mContext = context;
        slotId = (String) serverExtra.get("slot_id");
        if (localExtra != null) {
            userId = (String) localExtra.get("user_id");
            extra = (String) localExtra.get("user_custom_data");
        }

        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            return;
        }

        // A payload means the video comes only from the bid cache. An empty payload returns
        // without any listener call, and a cache miss reports an error.
        if (serverExtra.containsKey("payload")) {
            String payload = (String) serverExtra.get("payload");
            if (!TextUtils.isEmpty(payload)) {
                Object obj = FLTopOnInitManager.getInstance().popBidAdObject(payload);
                if (obj instanceof FLVideo) {
                    // A video this instance already holds is kept with its prepare time; only a
                    // video taken from the cache restarts the 30-minute window.
                    if (ydVideo == null) {
                        ydVideo = (FLVideo) obj;
                        loadSuccessTime = System.currentTimeMillis();
                    }
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                } else {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "FL: Bidding Cache is empty.");
                    }
                }
            }
            return;
        }

        FLTopOnInitManager.getInstance().initSDK(context, serverExtra, new FLTopOnInitManager.InitCallback() {
            @Override
            public void onFinish() {
                startLoad(null);
            }
        });
    }

    @Override
    public void destory() {
        // Nulling ydVideo makes show do nothing and isAdReady return false afterwards.
        if (ydVideo != null) {
            ydVideo.destroy();
            ydVideo = null;
        }
    }


    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return FLTopOnInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return FLTopOnInitManager.getInstance().getNetworkName();
    }

    @Override
    public boolean isAdReady() {

        // 30 * 60 * 1000 = 1,800,000 ms. A video ready at T is reported not ready at T + 31 min
        // (1,860,000 ms elapsed), even if FL says it is ready.
        if ((System.currentTimeMillis() - loadSuccessTime) > 30 * 60 * 1000) {
            return false;
        }

        if (ydVideo != null) {
            return ydVideo.isReady();
        }
        return false;
    }

    @Override
    public void notifyBidWin(double winnerPrice, double loserPrice, Map<String, Object> map) {
        // Nothing is reported without a video, for instance after destory.
        if (ydVideo != null) {
            // Prices go back to FL as whole hundredths, rounded: 12.5 gives 1250.
            ydVideo.biddingResultUpload(true, (int) Math.round(winnerPrice * 100), (int) Math.round(loserPrice * 100));
        }
    }

    @Override
    public void notifyBidLoss(String winnerAdnId, double winnerPrice, Map<String, Object> map) {
        // A lost bid is not loaded, so its cached ad is dropped.
        FLTopOnInitManager.getInstance().popBidAdObject(bidPayload);
        // Reporting also needs ydVideo, kept from the prepared bid.
        if (ydVideo != null) {
            // On loss only the winner's price is sent; the second value is always 0.
            ydVideo.biddingResultUpload(false, (int) Math.round(winnerPrice * 100), 0);
        }
    }

    @Override
    public void notifyBidDisplay(boolean isWinner, double displayPrice) {

    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        // RMB matches the currency of the bid price sent in onVideoPrepared.
        return ATAdConst.CURRENCY.RMB;
    }
}
