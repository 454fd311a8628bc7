/*
 * Connects the FL splash ad SDK to TopOn's custom splash adapter, for client-side bidding and for
 * plain loads. startBiddingRequest checks slot_id and waits for FLTopOnInitManager to initialize.
 * startLoad then builds an FLSpread and requests an ad. When the ad loads, it is stored, cached
 * under a random token and reported as a bid. loadCustomNetworkAd either takes that cached ad back
 * through the payload token or, with no payload, runs the same init-then-load path without a
 * bidding listener. show, isAdReady, destory and the win/loss notices all work on the shared
 * ydSpread, mSpreadAd, bidPayload and loadSuccessTime fields.
 */
package com.fl.saas.s2s.topon;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.fl.saas.adx.api.FLSpread;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener;
import com.fl.saas.adx.base.interfaces.SpreadLoadListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;
import java.util.UUID;

public class FLTopOnSplashAdapter extends CustomSplashAdapter implements ATBiddingNotice {
    private static final String TAG = CommConstant.getClassTag("FL", FLTopOnSplashAdapter.class);
    private Context mContext;
    /**
     * FL request object built by startLoad. The bid notices upload results through it and destory
     * releases it; it is null before the first load and after destory.
     */
    private FLSpread ydSpread;
    /**
     * Ad that show displays. onADLoaded sets it, and loadCustomNetworkAd sets it from the bidding
     * cache only while it is still null.
     */
    private SpreadLoadListener.SpreadAd mSpreadAd;
    /** The key of the ad cached with the last bid, which a lost bid never loads. */
    private String bidPayload;
    private String slotId;
    /**
     * Wall-clock milliseconds of the last successful load, read by isAdReady. It stays 0 until a
     * load succeeds.
     */
    private long loadSuccessTime;

    /**
     * Returns true in every case. An empty slot_id is reported as a failure to both the load
     * listener and the bidding listener, and no load starts.
     */
    @Override
    public boolean startBiddingRequest(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, final ATBiddingListener biddingListenr) {
        LogcatUtil.d(TAG, "startBiddingRequest");
        mContext = context;
        slotId = (String) serverExtra.get("slot_id");
        if (TextUtils.isEmpty(slotId)) {
            LogcatUtil.d(TAG, "slot_id is empty!");
            String error = "slot_id is empty!";
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", error);
            }
            if (biddingListenr != null) {
                biddingListenr.onC2SBiddingResultWithCache(ATBiddingResult.fail(error), null);
            }
        } else {
            // The load starts only inside the init callback, so FLSpread is built after the FL SDK
            // is set up.
            FLTopOnInitManager.getInstance().initSDK(context, serverExtra, new FLTopOnInitManager.InitCallback() {
                @Override
                public void onFinish() {
                    startLoad(biddingListenr);
                }
            });
        }
        return true;
    }

    /**
     * biddingListenr is null for a non-bidding load, which skips the bid cache and the bid result.
     * Success and failure go to whichever listeners are non-null.
     */
    private void startLoad(final ATBiddingListener biddingListenr) {
        LogcatUtil.d(TAG, "startLoad");
        ydSpread = new FLSpread.Builder(mContext)
                .setKey(slotId)
                .setSpreadLoadListener(new SpreadLoadListener() {
                    @Override
                    public void onADLoaded(SpreadAd spreadAd) {
                        LogcatUtil.d(TAG, "onSplashAdLoad");
                        loadSuccessTime = System.currentTimeMillis();
                        mSpreadAd = spreadAd;
                        if (biddingListenr != null) {
                            // A random unique string becomes the bid token. The ad is cached
                            // under it, and loadCustomNetworkAd later reads it back through the
                            // "payload" server extra.
                            String bidToken = UUID.randomUUID().toString();
                            FLTopOnInitManager.getInstance().putBidAdObject(bidToken, mSpreadAd);
                            bidPayload = bidToken;
                            // The bid price is ecpm divided by 100, in RMB. For example, an ecpm
                            // of 1523 becomes 15.23, and an ecpm of 0 yields 0.
                            biddingListenr.onC2SBiddingResultWithCache(ATBiddingResult.success((mSpreadAd.getEcpm() == 0 ? 0 :mSpreadAd.getEcpm()/100.0), bidToken, null, ATAdConst.CURRENCY.RMB), null);
                        }
                        // onAdCacheLoaded fires for both bidding and plain loads, after the bid
                        // result has been sent.
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    }
                })
                .setSpreadListener(new AdViewSpreadListener() {
                    @Override
                    public void onAdDisplay() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdShow();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdDismiss();
                        }
                    }

                    @Override
                    public void onAdClick(String ext) {
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdClicked();
                        }
                    }

                    @Override
                    public void onAdFailed(FLError error) {
                        // A failure reaches the load listener and, when bidding, the bidding
                        // listener with a fail result carrying the error text.
                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError("", error.toString());
                        }
                        if (biddingListenr != null) {
                            biddingListenr.onC2SBiddingResultWithCache(ATBiddingResult.fail(error.toString()), null);
                        }
                    }
                })
                .build();
        // 请求开屏广告
        ydSpread.requestSpread();
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // With no loaded ad or no container, show does nothing and fires no callback.
        if (mSpreadAd != null && container != null) {
            mSpreadAd.show(activity, container);
        }
    }

    /**
     * With a payload key, the ad comes only from the bidding cache and no new request is made.
     * Without one, the SDK is initialized and a fresh non-bidding load runs.
     */
    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        LogcatUtil.d(TAG, "loadCustomNetworkAd");
        mContext = context;
        slotId = (String) serverExtra.get("slot_id");
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
        } else {
            // payload 为竞价时缓存广告的key
            if (serverExtra.containsKey("payload")) {
                String payload = (String)serverExtra.get("payload");
                if (!TextUtils.isEmpty(payload)) {
                    // Anything other than a SpreadAd stored under this key, including nothing at
                    // all, ends in the cache-empty error.
                    Object mfCacheInfo = FLTopOnInitManager.getInstance().popBidAdObject(payload);
                    if (mfCacheInfo instanceof SpreadLoadListener.SpreadAd) {
                        // An ad this adapter already holds is kept. The cached ad, and a new load
                        // time, are taken only when none is held, but the cache-loaded callback
                        // fires either way.
                        if (mSpreadAd == null) {
                            mSpreadAd = (SpreadLoadListener.SpreadAd) mfCacheInfo;
                            loadSuccessTime = System.currentTimeMillis();
                        }
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    } else  {
                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError("", "FL: Bidding Cache is empty.");
                        }
                    }
                }
            } else {
                // 初始化
                FLTopOnInitManager.getInstance().initSDK(context, serverExtra, new FLTopOnInitManager.InitCallback() {
                    @Override
                    public void onFinish() {
                        startLoad(null);
                    }
                });
            }
        }
    }

    @Override
    public void destory() {
        // mSpreadAd is cleared only when an FLSpread exists. After that, show finds nothing and
        // the bid notices skip their upload.
        if (ydSpread != null) {
            ydSpread.destroy();
            ydSpread = null;
            mSpreadAd = null;
        }
    }

    /**
     * Returns null until one of the two load methods has read slot_id.
     */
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
        // Ready only within 3600000 / 2 = 1,800,000 ms (30 minutes) of the last onADLoaded or
        // cached load. Before
        // any load, loadSuccessTime is 0, so the gap is the whole epoch time and this returns
        // false.
        return (System.currentTimeMillis() - loadSuccessTime) <= 3600000 / 2;
    }

    @Override
    public void notifyBidDisplay(boolean win, double displayPrice) {
    }

    @Override
    public void notifyBidLoss(String winerADNName, double winnerPrice, Map<String, Object> ext) {
        // A lost bid is not loaded, so its cached ad is dropped.
        FLTopOnInitManager.getInstance().popBidAdObject(bidPayload);
        if (ydSpread != null) {
            // The price is scaled by 100 and rounded to int, e.g. 15.239 becomes 1524. The
            // second price on a loss is always 0.
            ydSpread.biddingResultUpload(false, (int) Math.round(winnerPrice * 100), 0);
        }
    }

    @Override
    public void notifyBidWin(double winnerPrice, double loserPrice, Map<String, Object> ext) {
        // Both prices are scaled by 100 and rounded to int, e.g. a win at 20.0 against a loss at
        // 8.5 uploads 2000 and 850.
        if (ydSpread != null) {
            ydSpread.biddingResultUpload(true, (int) Math.round(winnerPrice * 100), (int) Math.round(loserPrice * 100));
        }
    }

    /**
     * The notice prices are taken as RMB, the same currency the bid result was sent in.
     */
    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return ATAdConst.CURRENCY.RMB;
    }
}
