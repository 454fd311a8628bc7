/*
 * Connects FL's mixed native ads to TopOn as a custom native network, both as a client-side bidder
 * and as a plain waterfall source. In bidding, startBiddingRequest initialises the SDK through
 * FLTopOnInitManager and then calls startLoad. startLoad requests an ad sized from the server and
 * local extras, wraps the loaded ad in FLTopOnMixNativeAd, caches it in the init manager under a
 * random payload and offers it to TopOn with its price. TopOn then calls loadCustomNetworkAd with
 * that payload to take the ad from the cache, and notifyBidWin or notifyBidLoss reports the
 * outcome to FL. Without a payload, loadCustomNetworkAd runs the same load with no bidding
 * listener.
 */
package com.fl.saas.s2s.topon;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.fl.saas.adx.api.AdParams;
import com.fl.saas.adx.api.FLSDK;
import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeLoadListener;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.DeviceUtil;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;
import java.util.UUID;

public class FLTopOnNativeAdapter extends CustomNativeAdapter implements ATBiddingNotice {
    private static final String TAG = CommConstant.getClassTag("FL", FLTopOnNativeAdapter.class);
    /**
     * FL slot read from the server extra "slot_id"; both entry points require it to be non-empty,
     * and getNetworkPlacementId returns it.
     */
    private String slotId;
    /**
     * Set only on the bidding path or from the bid cache; it is the ad that notifyBidWin and
     * notifyBidLoss report on and that destory releases.
     */
    private NativeAd nativeAd;
    /** The key of the ad cached with the last bid, which a lost bid never loads. */
    private String bidPayload;
    private Context mContext;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        LogcatUtil.d(TAG, "startBiddingRequest");
        mContext = context;
        slotId = (String) serverExtra.get("slot_id");

        int tempMediaSize = 0;
        try {
            // A missing or non-numeric media_size leaves 0, which takes the size from localExtra;
            // for example "abc" throws inside the try and gives 0.
            if (serverExtra.containsKey("media_size")) {
                tempMediaSize = Integer.parseInt(serverExtra.get("media_size").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final int mediaSize = tempMediaSize;  //  0 自定义大小  1 690*388  2  228*150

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

        // Loading starts only in the SDK init callback, which is why the media size is captured as
        // a final local.
        FLTopOnInitManager.getInstance().initSDK(context, serverExtra, new FLTopOnInitManager.InitCallback() {
            @Override
            public void onFinish() {
                startLoad(biddingListener, localExtra, mediaSize);
            }
        });
        return true;
    }

    /**
     * Builds the express size in dp and requests one ad; the request and every listener call
     * happen only when localExtra is non-null.
     */
    private void startLoad(ATBiddingListener biddingListener, Map<String, Object> localExtra, int mediaSize) {
        LogcatUtil.d(TAG, "startLoad");

        int expressWidth = 0;
        int expressHeight = 0;

        if (localExtra != null) {
            Object objectWidth = null;
            if (localExtra.containsKey("key_width")) {
                objectWidth = localExtra.get("key_width");
            }
            Object objectHeight = null;
            if (localExtra.containsKey("key_height")) {
                objectHeight = localExtra.get("key_height");
            }

            // Sizes 1 and 2 are fixed dp sizes, converted to pixels here and back to dp below; any
            // other value takes key_width and key_height from localExtra, read as pixels.
            if (mediaSize == 1) {
                expressWidth = DeviceUtil.dip2px(690);
                expressHeight = DeviceUtil.dip2px(388);
            } else if (mediaSize == 2) {
                expressWidth = DeviceUtil.dip2px(228);
                expressHeight = DeviceUtil.dip2px(150);
            } else {
                try {
                    // Only Integer or String values are parsed; a Double such as 300.0 or a string
                    // like "300px" leaves the dimension 0.
                    if (objectWidth instanceof Integer || objectWidth instanceof String) {
                        expressWidth = Integer.parseInt(objectWidth.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (objectHeight instanceof Integer || objectHeight instanceof String) {
                        expressHeight = Integer.parseInt(objectHeight.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            expressWidth = DeviceUtil.px2dip(expressWidth);
            expressHeight = DeviceUtil.px2dip(expressHeight);

            // A non-positive width or height falls back to the full screen width in dp and a
            // height of 150; for example, a missing key_height gives 0 and triggers the fallback
            // even when key_width was valid.
            if (expressWidth <= 0 || expressHeight <= 0) {
                expressWidth = DeviceUtil.px2dip(DeviceUtil.getMobileWidth());
                expressHeight = 150;
            }

            AdParams params = new AdParams.Builder(slotId)
                    .setExpressHeight(expressHeight)
                    .setExpressWidth(expressWidth)
                    .build();

            FLSDK.loadMixNative(mContext, params, new NativeLoadListener() {
                @Override
                public void onNativeAdLoaded(NativeAd ad) {
                    // The wrapper is handed to the load listener and, when bidding, sent with the
                    // bid result as its cached ad.
                    FLTopOnMixNativeAd ttNativeAd = new FLTopOnMixNativeAd(mContext, ad);
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded(ttNativeAd);
                    }
                    if (biddingListener != null) {
                        // Kept only when bidding, because win and loss notices are reported
                        // through this FL ad.
                        nativeAd = ad;
                        // A random unique string is the key under which the ad is
                        // cached for loadCustomNetworkAd.
                        String payload = UUID.randomUUID().toString();
                        FLTopOnInitManager.getInstance().putBidAdObject(payload, ad);
                        bidPayload = payload;
                        // FL's eCPM is divided by 100 to give an RMB price, so 1250 becomes 12.5;
                        // the adapter itself is passed as the ATBiddingNotice.
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success((ad.getECPM() == 0 ? 0 : ad.getECPM() / 100.0), payload, FLTopOnNativeAdapter.this, ATAdConst.CURRENCY.RMB), ttNativeAd);
                    }
                }

                @Override
                public void onAdFailed(FLError error) {
                    // Failures go to both listeners with the FL error's text, and the failed bid
                    // carries no cached ad.
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", error.toString());
                    }
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(error.toString()), null);
                    }
                }
            });
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        LogcatUtil.d(TAG, "loadCustomNetworkAd");
        mContext = context;
        slotId = (String) serverExtra.get("slot_id");

        int tempMediaSize = 0;
        try {
            if (serverExtra.containsKey("media_size")) {
                tempMediaSize = Integer.parseInt(serverExtra.get("media_size").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final int mediaSize = tempMediaSize;  //  0 自定义大小  1 690*388  2  228*150

        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            return;
        }
        // Any payload key ends the call here. An empty payload returns without calling the
        // listener, and a cache miss, such as a payload already removed by notifyBidLoss, reports
        // an error.
        if (serverExtra.containsKey("payload")) {
            String payload = (String) serverExtra.get("payload");
            if (!TextUtils.isEmpty(payload)) {
                Object obj = FLTopOnInitManager.getInstance().popBidAdObject(payload);
                // nativeAd is also assigned here from the bid cache when a bid did not set it;
                // an existing nativeAd is kept. The wrapped ad already
                // went to TopOn with the bidding result.
                if (obj instanceof NativeAd) {
                    if (nativeAd == null) {
                        nativeAd = (NativeAd) obj;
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
                startLoad(null, localExtra, mediaSize);
            }
        });
    }

    @Override
    public void destory() {
        // Releases only an ad kept by bidding; an ad loaded without bidding is released by its
        // FLTopOnMixNativeAd wrapper's destroy.
        if (nativeAd != null) {
            nativeAd.release();
            nativeAd = null;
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
    public void notifyBidWin(double winnerPrice, double loserPrice, Map<String, Object> map) {
        // Nothing is reported when no bid ad is held, for instance after destory.
        if (nativeAd != null) {
            // Prices go back to FL as whole hundredths, rounded: 12.5 gives 1250 and 12.349
            // gives 1235.
            nativeAd.biddingResultUpload(true, (int) Math.round(winnerPrice * 100), (int) Math.round(loserPrice * 100));
        }
    }

    @Override
    public void notifyBidLoss(String winnerAdnId, double winnerPrice, Map<String, Object> map) {
        // A lost bid is not loaded, so its cached ad is dropped.
        FLTopOnInitManager.getInstance().popBidAdObject(bidPayload);
        // Reporting also needs nativeAd, which the successful bid stored when it cached the ad.
        if (nativeAd != null) {
            // On loss only the winner's price is sent; the second value is always 0.
            nativeAd.biddingResultUpload(false, (int) Math.round(winnerPrice * 100), 0);
        }
    }

    @Override
    public void notifyBidDisplay(boolean isWinner, double displayPrice) {

    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        // RMB matches the currency of the bid price sent from startLoad, so win and loss prices
        // arrive in the same unit.
        return ATAdConst.CURRENCY.RMB;
    }

}
