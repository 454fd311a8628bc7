/*
 * Adapts a CJSplash splash ad to the mediation framework's custom splash adapter contract. There
 * are two ways in. startBiddingRequest loads with a bidding listener, and its result is stored in
 * HelpUtils' static maps keyed by unit id: the splash in cjSplashMap and a success or failure flag
 * in isLoadBidding. A later loadCustomNetworkAd for the same unit uses that stored result instead
 * of loading again. Without a stored result, it loads directly with no bidding listener. show
 * swaps in a listener that forwards impression events, and destory tears down both this instance's
 * splash and any shared one for the unit.
 */
package cj.mobile.help.topon;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cj.mobile.CJMobileAd;
import cj.mobile.CJSplash;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.LogUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import java.util.Map;

public class LYSplashAdapter extends CustomSplashAdapter {

    /**
     * Can be replaced by the splash cached during bidding, so isAdReady, show and destory then act
     * on the splash that was actually loaded in the bid.
     */
    public CJSplash cjSplash = new CJSplash();
    public String adId;
    public int width;
    public int height;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        String appid = (String) map.get("appid");
        adId = (String) map.get("unitid");
        // Defaults apply unless the extra map carries key_width or key_height. Values go through
        // toString, so both numbers and numeric strings parse, but a non-numeric value throws
        // NumberFormatException.
        width = 1080;
        height = 1920;
        if (map1.containsKey("key_width")) {
            width = Integer.parseInt(map1.get("key_width").toString());
        }
        if (map1.containsKey("key_height")) {
            height = Integer.parseInt(map1.get("key_height").toString());
        }
        // Initialisation runs before either the cached-bid branch or a fresh load, using the appid
        // from the server map.
        HelpUtils.init(context, appid);

        // A finished bid exists for this unit, so its result is reported instead of loading again.
        // The stored splash, if any, becomes this instance's cjSplash. The flag is removed so the
        // next load for the unit starts fresh.
        if (HelpUtils.isLoadBidding.containsKey(adId)) {
            if (HelpUtils.isLoadBidding.get(adId)) {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            } else {
                if (mLoadListener != null) {
                    // No error code is available here, so an empty code string is passed with the
                    // message.
                    mLoadListener.onAdLoadError("", "bidding ad no cache");
                }
            }
            if (HelpUtils.cjSplashMap.get(adId) != null) {
                cjSplash = HelpUtils.cjSplashMap.get(adId);
            }
            HelpUtils.isLoadBidding.remove(adId);
            return;
        }
        startLoad(context, null);
    }

    /**
     * A null biddingListener means a plain load. A non-null one means a bid request, whose outcome
     * is cached in HelpUtils so the framework's following load call can use it.
     */
    private void startLoad(Context context, ATBiddingListener biddingListener) {
        LogUtils.logI("splash", "loadad-topon-" + adId);
        cjSplash.loadAd(context, adId, width, height, new CJSplashListener() {
            @Override
            public void onLoad() {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }

                if (biddingListener != null) {
                    // The splash and flag are stored before the bid result is reported, so a load
                    // call triggered by that result already finds them.
                    HelpUtils.cjSplashMap.put(adId, cjSplash);
                    HelpUtils.isLoadBidding.put(adId, true);

                    // eCPM is divided by 100 as a double before reporting in RMB; for example,
                    // getEcpm() of 1500 is reported as 15.0.
                    biddingListener.onC2SBidResult(ATBiddingResult.success(cjSplash.getEcpm() / 100d, "", null, ATAdConst.CURRENCY.RMB));
                }
            }

            @Override
            public void onShow() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdShow();
                }
            }

            @Override
            public void onClick() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdClicked();
                }
            }

            @Override
            public void onError(String code, String message) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(code, message);
                }

                if (biddingListener != null) {
                    // The false flag makes the later load call report "bidding ad no cache". The
                    // splash stored here is destroyed and removed a few lines below, so only the
                    // flag remains.
                    HelpUtils.cjSplashMap.put(adId, cjSplash);
                    HelpUtils.isLoadBidding.put(adId, false);
                    biddingListener.onC2SBidResult(ATBiddingResult.fail(code));
                }

                LogUtils.logI("splash", "onError-topon-"+adId);
                // Destroys this instance's splash, then any splash shared for the unit, and drops
                // that map entry.
                cjSplash.destroy();

                if (HelpUtils.cjSplashMap.get(adId) != null) {
                    HelpUtils.cjSplashMap.get(adId).destroy();
                    HelpUtils.cjSplashMap.remove(adId);
                }
            }

            @Override
            public void onClose() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdDismiss();
                }
            }
        });
    }

    @Override
    public String getNetworkPlacementId() {
        return adId;
    }

    @Override
    public String getNetworkName() {
        return "LYAD";
    }

    @Override
    public String getNetworkSDKVersion() {
        return CJMobileAd.getSdkVersion();
    }

    @Override
    public boolean isAdReady() {
        return cjSplash.isValid();
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        // Loading is already done when show runs, so onLoad and onError do nothing. Show, click
        // and close are forwarded exactly as in startLoad.
        cjSplash.setListener(new CJSplashListener() {
            @Override
            public void onLoad() {

            }

            @Override
            public void onShow() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdShow();
                }
            }

            @Override
            public void onClick() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdClicked();
                }
            }

            @Override
            public void onError(String s, String s1) {
            }

            @Override
            public void onClose() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdDismiss();
                }
            }
        });

        cjSplash.showAd(activity, viewGroup);
    }

    /**
     * Returning true tells the framework the bid has started. The result arrives later through
     * biddingListener in startLoad's callbacks.
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, ATBiddingListener biddingListener) {
        String appid = (String) map.get("appid");
        adId = (String) map.get("unitid");
        width = 1080;
        height = 1920;
        if (map1.containsKey("key_width")) {
            width = Integer.parseInt(map1.get("key_width").toString());
        }
        if (map1.containsKey("key_height")) {
            height = Integer.parseInt(map1.get("key_height").toString());
        }
        HelpUtils.init(context, appid);

        startLoad(context, biddingListener);
        return true;
    }

    @Override
    public void destory() {
        LogUtils.logI("splash", "destroy-topon-"+adId);
        // When cjSplash was taken from cjSplashMap, it is the same object as the map entry, so
        // destroy is called on it twice before the entry is removed.
        cjSplash.destroy();

        if (HelpUtils.cjSplashMap.get(adId) != null) {
            HelpUtils.cjSplashMap.get(adId).destroy();
            HelpUtils.cjSplashMap.remove(adId);
        }
    }
}
