/*
 * Adapts an FL interstitial to a TopOn custom interstitial with client-side bidding.
 * startBiddingRequest loads an FLInterstitial, caches that object in FLTopOnInitManager under a
 * random key and returns the price with the key. loadCustomNetworkAd either pops the cached object
 * by the returned "payload" or, with no payload, loads directly. Both loading paths wait for the
 * shared initSDK callback before startLoad. show, isAdReady and the bid notices act on
 * ydInterstitial, and a lost bid also drops the cache entry.
 */
package com.fl.saas.s2s.topon;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.fl.saas.adx.api.FLInterstitial;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;
import java.util.UUID;

public class FLTopOnInterstitialAdapter extends CustomInterstitialAdapter implements ATBiddingNotice {
    private static final String TAG = CommConstant.getClassTag("FL",FLTopOnInterstitialAdapter.class);
    private FLInterstitial ydInterstitial;
    /** The key of the ad cached with the last bid, which a lost bid never loads. */
    private String bidPayload;
    /**
     * Context stored by both entry points; startLoad builds the interstitial with it.
     */
    private Context mContext;
    /**
     * Load time checked by isAdReady. It starts at 0, which reads as expired until an ad loads.
     */
    private long loadSuccessTime;

    private String slotId;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        LogcatUtil.d(TAG,"startBiddingRequest");
        mContext = context;
        slotId = (String) serviceExtras.get("slot_id");
        // A missing slot fails both listeners, and the method still returns true.
        if (TextUtils.isEmpty(slotId)) {
            LogcatUtil.d(TAG,"slot_id is empty!");
            String msg = "slot_id is empty!";
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("",msg);
            }
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(msg), null);
            }
            return true;
        }

        // startLoad runs only from the init callback. An empty "app_id" means no callback, so no
        // result is ever reported.
        FLTopOnInitManager.getInstance().initSDK(context, serviceExtras, new FLTopOnInitManager.InitCallback() {
            @Override
            public void onFinish() {
                startLoad(biddingListener);
            }
        });
        return true;
    }

    private void startLoad(final ATBiddingListener biddingListener){
            LogcatUtil.d(TAG,"startLoad");
            // Each call builds a new FLInterstitial into ydInterstitial, which show, isAdReady and
            // the bid notices then use.
            ydInterstitial = new FLInterstitial.Builder(mContext)
                    .setKey(slotId)
                    .setInterstitialListener(new AdViewInterstitialListener() {
                        @Override
                        public void onAdFailed(FLError flError) {
                            LogcatUtil.d(TAG,"ydInterstitial onAdFailed:"+flError.toString());

                            // A failure reaches whichever of the two listeners exist, using the
                            // FLError text.
                            if(mLoadListener != null){
                                mLoadListener.onAdLoadError("",flError.toString());
                            }
                            if (biddingListener != null){
                                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(flError.toString()), null);
                            }
                        }

                        @Override
                        public void onAdReady() {
                            LogcatUtil.d(TAG,"ydInterstitial onAdReady");
                            // Stamped on every ready ad so the 30-minute expiry counts from here.
                            loadSuccessTime = System.currentTimeMillis();
                            if (biddingListener != null) {
                                // A random unique string is used as the cache key and returns
                                // later as "payload" in loadCustomNetworkAd.
                                String key = UUID.randomUUID().toString();
                                // The interstitial object itself is cached, not a View, so the
                                // payload path can adopt it as ydInterstitial and show it.
                                FLTopOnInitManager.getInstance().putBidAdObject(key,ydInterstitial);
                                bidPayload = key;
                                double ecpm = 0;
                                // The FL ECPM is divided by 100 for TopOn; for example 120 becomes
                                // 1.2. Zero stays 0.
                                if (ydInterstitial.getECPM() != 0){
                                    ecpm = ydInterstitial.getECPM()/100d;
                                }
                                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm, key, null, ATAdConst.CURRENCY.RMB), null);
                            }
                            // The load listener is told on both the bidding path and the direct
                            // path.
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded();
                            }
                        }

                        @Override
                        public void onAdDisplay() {
                            LogcatUtil.d(TAG,"ydInterstitial onAdDisplay");
                            if (mImpressListener != null) {
                                mImpressListener.onInterstitialAdShow();
                            }
                        }

                        @Override
                        public void onAdClick(String clickUrl) {
                            LogcatUtil.d(TAG,"ydInterstitial onAdClick");
                            if (mImpressListener != null) {
                                mImpressListener.onInterstitialAdClicked();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            LogcatUtil.d(TAG,"ydInterstitial onAdClosed");
                            if (mImpressListener != null) {
                                mImpressListener.onInterstitialAdClose();
                            }
                        }
                    }).build();

            // Requested only after the listener is attached.
            ydInterstitial.requestInterstitial();
    }

    @Override
    public void show(Activity activity) {
        // Without a loaded or adopted interstitial, show does nothing.
        if (ydInterstitial != null){
            ydInterstitial.show(activity);
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras) {
        LogcatUtil.d(TAG,"loadCustomNetworkAd");

        mContext = context;
        slotId = (String) serviceExtras.get("slot_id");

        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("","slot_id is empty!");
            }
            return;
        }

        // A payload means this bid was chosen. The cached interstitial is used and no new request
        // is made.
        if (serviceExtras.containsKey("payload")) {
            String bidId = (String) serviceExtras.get("payload");
            if (!TextUtils.isEmpty(bidId)) {
                // Popping removes the entry, so each key serves one load.
                Object object = FLTopOnInitManager.getInstance().popBidAdObject(bidId);
                if (object instanceof FLInterstitial) {
                    // An adapter that already has its own interstitial keeps it and its load time,
                    // and only reports the load.
                    if (ydInterstitial == null) {
                        ydInterstitial = (FLInterstitial) object;
                        loadSuccessTime = System.currentTimeMillis();
                    }

                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                } else {
                    // No entry, or an entry that is not an FLInterstitial, is reported as an empty
                    // bidding cache.
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("","FL: Bidding Cache is empty.");
                    }
                }
            }
        } else {
            // The direct path passes a null bidding listener, so only mLoadListener hears the
            // result.
            FLTopOnInitManager.getInstance().initSDK(context, serviceExtras, new FLTopOnInitManager.InitCallback() {
                @Override
                public void onFinish() {
                    startLoad(null);
                }
            });
        }
    }

    @Override
    public void destory() {
        if (ydInterstitial != null){
            // Cleared so that show, isAdReady and the bid notices skip the destroyed interstitial.
            ydInterstitial.destroy();
            ydInterstitial = null;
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
        // loaded ads are treated as expired after 30 minutes
        if (System.currentTimeMillis() - loadSuccessTime > 30 * 60 * 1000){
            return false;
        }

        // Both the age check and the SDK's own readiness must pass. An ad loaded 10 minutes ago
        // that FL no longer reports ready gives false.
        if (ydInterstitial != null){
            return ydInterstitial.isReady();
        }
        return false;
    }

    @Override
    public void notifyBidWin(double winnerPrice, double loserPrice, Map<String, Object> extra) {
        if (ydInterstitial != null){
            // The price is scaled by 100 and rounded to int to match the SDK's units, for
            // example 3.456 becomes 346.
            int bidEcpm = (int) Math.round(winnerPrice * 100);
            // The highest losing price is scaled the same way, so 0.5 becomes 50.
            int highestLoseBidEcpm = (int) Math.round(loserPrice * 100);
            ydInterstitial.biddingResultUpload(true,bidEcpm,highestLoseBidEcpm);
        }
    }

    @Override
    public void notifyBidLoss(String winnerAdnId,double winnerPrice, Map<String, Object> extra) {
        // A lost bid is not loaded, so its cached ad is dropped.
        FLTopOnInitManager.getInstance().popBidAdObject(bidPayload);
        if (ydInterstitial != null){
            // The winner's price is scaled by 100 and rounded, so 2.004 becomes 200. The third
            // argument is 0.
            int highestWinBidEcpm = (int) Math.round(winnerPrice * 100);
            ydInterstitial.biddingResultUpload(false,highestWinBidEcpm,0);
        }
    }

    /**
     * Display notices need no action here.
     */
    @Override
    public void notifyBidDisplay(boolean isWinner, double v) {

    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        // RMB, the same currency the bid result was sent in.
        return ATAdConst.CURRENCY.RMB;
    }

}
