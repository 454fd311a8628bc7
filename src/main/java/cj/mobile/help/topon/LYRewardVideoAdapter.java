/*
 * Bridges the CJ SDK's rewarded video into the mediation framework's custom reward adapter, using
 * the same bid-then-load handshake as the native adapter. A bid loads the video, reports its
 * price, and parks the instance and a success flag in HelpUtils under the unit id. The later load
 * consumes the flag instead of loading again. Load results go to the load listener, while close,
 * click, playback and reward events go to the impression listener. show() swaps in a second SDK
 * listener before playing, so events after show arrive through it.
 */
package cj.mobile.help.topon;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJMobileAd;
import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJRewardListener;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.Map;

public class LYRewardVideoAdapter extends CustomRewardVideoAdapter {
    public CJRewardVideo cjRewardVideo = new CJRewardVideo();
    public String adId;
    public String biddingId;

    @Override
    public String getNetworkName() {
        return "LYAD";
    }

    @Override
    public String getNetworkPlacementId() {
        return adId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return CJMobileAd.getSdkVersion();
    }

    @Override
    public boolean isAdReady() {
        // Readiness is the SDK instance's own validity. After loadCustomNetworkAd adopts a bid's
        // instance, this checks the parked instance.
        return cjRewardVideo.isValid();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> adExtras) {
        String appId = (String) map.get("appid");
        adId = (String) map.get("unitid");
        // user_id is the only local extra used; a missing key yields null, which is passed on to
        // setUserId.
        String user_id = (String) adExtras.get("user_id");
        HelpUtils.init(context, appId);
        // Flag left by an earlier bid. True reports the bid's ad as cached without reloading, and
        // false fails the load. The stored instance, if still present, is adopted and the flag
        // cleared, so the next load starts fresh.
        if (HelpUtils.isLoadBidding.containsKey(adId)) {
            if (HelpUtils.isLoadBidding.get(adId)) {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "bidding ad no cache");
                }
            }
            if (HelpUtils.cjRewardVideoMap.get(adId) != null) {
                cjRewardVideo = HelpUtils.cjRewardVideoMap.get(adId);
            }
            HelpUtils.isLoadBidding.remove(adId);
        } else {
            startLoad(context, adId, user_id, null);
        }
    }

    @Override
    public void show(Activity activity) {
        // Replaces the listener installed by startLoad. Its load and error callbacks are empty
        // because loading has finished by the time the ad is shown; only playback, click, close
        // and reward events are forwarded.
        cjRewardVideo.setListener(new CJRewardListener() {
            @Override
            public void onLoad() {

            }

            @Override
            public void onError(String s, String s1) {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClose() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onClick() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onVideoStart() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onVideoEnd() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                }
            }

            @Override
            public void onReward(String s) {
                // The SDK's reward string is dropped; the framework is only told that a reward
                // happened.
                if (mImpressionListener != null) {
                    mImpressionListener.onReward();
                }
            }
        });
        cjRewardVideo.showAd(activity);
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, ATBiddingListener atBiddingListener) {
        String appId = (String) map.get("appid");
        adId = (String) map.get("unitid");
        biddingId = adId;
        // Here user_id is read from the local extras map, as in loadCustomNetworkAd.
        String user_id = (String) map1.get("user_id");
        HelpUtils.init(context, appId);
        startLoad(context, adId, user_id, atBiddingListener);
        // Returns true in every case; the result reaches the framework later through
        // atBiddingListener.
        return true;
    }

    @Override
    public void destory() {
        // Destroys this adapter's instance and any instance parked for the unit id, then drops the
        // map entry so no later load adopts it.
        cjRewardVideo.destroy();
        if (HelpUtils.cjRewardVideoMap.get(adId) != null) {
            HelpUtils.cjRewardVideoMap.get(adId).destroy();
            HelpUtils.cjRewardVideoMap.remove(adId);
        }
    }

    /**
     * Configures the SDK instance through chained setters and the listener before loadAd, so the
     * request runs with the given activity context, user id and callbacks. A non-null
     * atBiddingListener marks the load as a bid.
     */
    public void startLoad(Context context, String adPlaceId, String userId, ATBiddingListener atBiddingListener) {
        cjRewardVideo.setMainActivity(context)
                .setIsPreLoad(false)
                .setUserId(userId)
                .setListener(new CJRewardListener() {
                    @Override
                    public void onLoad() {
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                        if (atBiddingListener != null) {
                            // Parks the instance and a true flag before reporting the eCPM divided
                            // by 100 in RMB; for example, 300 becomes 3.0. Null is passed as the
                            // cached ad.
                            HelpUtils.cjRewardVideoMap.put(adId, cjRewardVideo);
                            HelpUtils.isLoadBidding.put(adPlaceId, true);
                            atBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(cjRewardVideo.getEcpm() / 100.0, "", null, ATAdConst.CURRENCY.RMB), null);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError(code, msg);
                        }
                        if (atBiddingListener != null) {
                            // On a failed bid the instance is parked, then destroyed along with
                            // the parked entry, which is removed. Only the false flag survives, so
                            // the next loadCustomNetworkAd reports "bidding ad no cache" and finds
                            // nothing to adopt.
                            HelpUtils.cjRewardVideoMap.put(adId, cjRewardVideo);
                            HelpUtils.isLoadBidding.put(adPlaceId, false);
                            atBiddingListener.onC2SBidResult(ATBiddingResult.fail(code));
                        }
                        cjRewardVideo.destroy();
                        if (HelpUtils.cjRewardVideoMap.get(adId) != null) {
                            HelpUtils.cjRewardVideoMap.get(adId).destroy();
                            HelpUtils.cjRewardVideoMap.remove(adId);
                        }
                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onClose() {
                        // These impression callbacks serve an ad played without show(); show()
                        // installs an equivalent set.
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdClosed();
                        }
                    }

                    @Override
                    public void onClick() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayClicked();
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayStart();
                        }
                    }

                    @Override
                    public void onVideoEnd() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayEnd();
                        }
                    }

                    @Override
                    public void onReward(String s) {
                        if (mImpressionListener != null) {
                            mImpressionListener.onReward();
                        }
                    }
                });
        cjRewardVideo.loadAd(adPlaceId);
    }
}
