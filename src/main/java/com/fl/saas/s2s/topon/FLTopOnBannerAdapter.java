/*
 * Adapts an FL banner to a TopOn custom banner with client-side bidding. startBiddingRequest loads
 * a banner, caches its View in FLTopOnInitManager under a generated key and returns the price with
 * that key. TopOn later hands the key back as "payload" to loadCustomNetworkAd, which pops the
 * cached View instead of loading again. Without a payload, loadCustomNetworkAd loads directly with
 * no bidding listener. Both loading paths wait for FLTopOnInitManager.initSDK to call back before
 * startLoad. Win and loss notices send prices scaled by 100 back to the FL banner, and a loss also
 * drops the cached View.
 */
package com.fl.saas.s2s.topon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.fl.saas.adx.api.FLBanner;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewBannerListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;
import java.util.UUID;

public class FLTopOnBannerAdapter extends CustomBannerAdapter implements ATBiddingNotice {
    private static final String TAG = CommConstant.getClassTag("FL",FLTopOnBannerAdapter.class);
    private FLBanner ydBanner;
    /**
     * The View that getBannerView returns. onReceived sets it, or the payload path sets it from
     * the bid cache.
     */
    private View bannerView;
    /** The key of the ad cached with the last bid, which a lost bid never loads. */
    private String bidPayload;
    private Context mContext;
    /**
     * Load time used by isAdReady. It starts at 0, so the current time minus 0 far exceeds 30
     * minutes and isAdReady is false until something loads.
     */
    private long loadSuccessTime;

    private String slotId;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        LogcatUtil.d(TAG,"startBiddingRequest");
        mContext = context;
        slotId = (String) serviceExtras.get("slot_id");
        // A missing slot fails both the load listener and the bidding listener, yet the method
        // still returns true.
        if (TextUtils.isEmpty(slotId)) {
            LogcatUtil.d(TAG,"slot_id is empty!");
            final String msg = "slot_id is empty!";
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", msg);
            }
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(msg), null);
            }
            return true;
        }

        // startLoad runs only from the init callback. If "app_id" is empty, initSDK never calls
        // back, so neither listener hears anything.
        FLTopOnInitManager.getInstance().initSDK(context, serviceExtras, new FLTopOnInitManager.InitCallback() {
            @Override
            public void onFinish() {
                startLoad(biddingListener);
            }
        });
        return true;
    }

    private void startLoad( final ATBiddingListener biddingListener){
        LogcatUtil.d(TAG,"startLoad");
        ydBanner = new FLBanner.Builder(mContext)
                .setKey(slotId)
                .setBannerListener(new AdViewBannerListener() {
                    @Override
                    public void onReceived(View view) {
                        LogcatUtil.d(TAG,"onReceived");
                        // Stamped on every received banner so the 30-minute expiry in isAdReady
                        // counts from here.
                        loadSuccessTime = System.currentTimeMillis();
                        bannerView = view;
                        if (biddingListener != null) {
                            // The key is the current time in milliseconds as text plus a random
                            // unique suffix. It is sent with the bid result and later comes back
                            // as "payload" to find the cached View.
                            final String key = "" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString();
                            FLTopOnInitManager.getInstance().putBidAdObject(key, bannerView);
                            bidPayload = key;
                            // The FL ECPM is divided by 100 for TopOn; for example 250 becomes
                            // 2.5. A zero ECPM stays 0.
                            double ecpm = 0;
                            if (ydBanner.getECPM() != 0){
                                ecpm = ydBanner.getECPM()/100d;
                            }
                            // The key goes out as the bid token and the price in RMB, which
                            // matches getNoticePriceCurrency.
                            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm, key, null, ATAdConst.CURRENCY.RMB), null);
                        }
                        // The load listener hears about the load on both the bidding path and the
                        // direct path.
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    }

                    @Override
                    public void onAdExposure() {
                        LogcatUtil.d(TAG,"onAdExposure");
                        if (mImpressionEventListener != null) {
                            mImpressionEventListener.onBannerAdShow();
                        }
                    }

                    @Override
                    public void onAdClick(String clickUrl) {
                        LogcatUtil.d(TAG,"onAdClick");
                        if (mImpressionEventListener != null) {
                            mImpressionEventListener.onBannerAdClicked();
                        }
                    }

                    @Override
                    public void onClosed() {
                        LogcatUtil.d(TAG,"onClosed");
                        if (mImpressionEventListener != null) {
                            mImpressionEventListener.onBannerAdClose();
                        }
                    }

                    @Override
                    public void onAdFailed(FLError flError) {
                        // A failure reaches whichever of the two listeners exist, using the
                        // FLError text as the message.
                        LogcatUtil.d(TAG,"error:"+flError.toString());
                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError("",flError.toString());
                        }
                        if (biddingListener != null) {
                            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(flError.toString()), null);
                        }
                    }
                }).build();
        // Runs on the freshly built banner, which replaces ydBanner from any earlier startLoad.
        ydBanner.requestBanner();
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras) {
        LogcatUtil.d(TAG,"loadCustomNetworkAd");
        mContext = context;
        slotId = (String) serviceExtras.get("slot_id");
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            return;
        }

        // A payload means TopOn chose this bid. The cached View is used and no new request is
        // made.
        if (serviceExtras.containsKey("payload")) {
            String bidId = (String) serviceExtras.get("payload");
            if (!TextUtils.isEmpty(bidId)) {
                // Popping removes the entry, so each key can be consumed only once.
                Object object = FLTopOnInitManager.getInstance().popBidAdObject(bidId);
                if (object instanceof View) {
                    // An adapter that already holds a banner View keeps it and its load time, and
                    // only reports the load.
                    if (bannerView == null) {
                        bannerView = (View) object;
                        loadSuccessTime = System.currentTimeMillis();
                    }

                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                } else {
                    // No entry, or an entry that is not a View, is reported as an empty bidding
                    // cache. For example, the key may already have been popped or dropped on a
                    // lost bid.
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "FL: Bidding Cache is empty.");
                    }
                }
            }
        } else {
            // The direct path passes a null bidding listener, so only mLoadListener reports the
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
        if (ydBanner != null) {
            // ydBanner is cleared so the bid notices skip their uploads afterwards. bannerView and
            // loadSuccessTime are left as they are.
            ydBanner.destroy();
            ydBanner = null;
        }
    }

    @Override
    public boolean isAdReady() {
        // loaded ads are treated as expired after 30 minutes
        if (System.currentTimeMillis() - loadSuccessTime > 30 * 60 * 1000) {
            return false;
        }
        return true;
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
    public void notifyBidWin(double winnerPrice, double loserPrice, Map<String, Object> extra) {
        // Prices are reported only while this adapter still holds an FLBanner.
        if (ydBanner != null){
            // The mediation price is scaled by 100 and rounded, the reverse of the /100 in
            // onReceived. For example, 2.5 becomes 250 and 1.999 becomes 200.
            int bidEcpm = (int) Math.round(winnerPrice * 100);
            int highestLoseBidEcpm = (int) Math.round(loserPrice * 100);
            ydBanner.biddingResultUpload(true,bidEcpm,highestLoseBidEcpm);
        }
    }

    @Override
    public void notifyBidLoss(String winnerAdnId,double winnerPrice, Map<String, Object> extra) {
        // A lost bid is not loaded, so its cached ad is dropped.
        FLTopOnInitManager.getInstance().popBidAdObject(bidPayload);
        if (ydBanner != null){
            // The winning price is scaled like the win notice, so 1.23 becomes 123. The third
            // argument is 0.
            int highestWinBidEcpm = (int) Math.round(winnerPrice * 100);
            ydBanner.biddingResultUpload(false,highestWinBidEcpm,0);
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
