/*
 * Bridges the CJ ad SDK's native ads into the mediation framework's custom native adapter. It uses
 * a pre-rendered express view by default, and self-rendered material when the server parameter
 * "type" is "native". A bid request loads the ad right away and reports its price to the bidding
 * listener. It also parks the SDK instance and a success flag in HelpUtils' static maps under the
 * unit id. A later normal load for the same placement consumes that flag and adopts the parked
 * instance instead of loading again; without a flag it loads directly. SDK callbacks are relayed
 * as load results and as impression, click, dislike and video events on the one shared
 * NativeAdExt.
 */
package cj.mobile.help.topon;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cj.mobile.CJMobileAd;
import cj.mobile.CJNativeExpress;
import cj.mobile.CJRenderNative;
import cj.mobile.listener.CJMediaListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJRenderListener;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

import java.util.Map;

public class LYNativeExpressAdapter extends CustomNativeAdapter {
    public CJNativeExpress cjNativeExpress = new CJNativeExpress();
    public CJRenderNative cjRenderNative = new CJRenderNative();
    public String adId;
    /**
     * Single wrapper handed to the framework in both modes: load callbacks fill it and event
     * callbacks notify through it.
     */
    public NativeAdExt ad = new NativeAdExt();
    /**
     * Both entry methods set this to false when the server "type" is "native", before any loading;
     * destory and the load paths branch on it.
     */
    public boolean isNativeExpress = true;
    public String biddingId;

    @Override
    public void destory() {
        // Express mode destroys this adapter's own instance and any instance a bid parked for this
        // unit id. Render mode destroys only the parked one. Removing the entry keeps the map from
        // handing out a destroyed instance.
        if (isNativeExpress) {
            cjNativeExpress.destroy();
            if (HelpUtils.cjNativeExpressMap.get(adId) != null) {
                HelpUtils.cjNativeExpressMap.get(adId).destroy();
                HelpUtils.cjNativeExpressMap.remove(adId);
            }
        } else {
            if (HelpUtils.cjNativeRenderMap.get(adId) != null) {
                HelpUtils.cjNativeRenderMap.get(adId).destroy();
                HelpUtils.cjNativeRenderMap.remove(adId);
            }
        }

    }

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
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        // The unit id read here becomes the key for every HelpUtils map this adapter touches.
        String appId = (String) map.get("appid");
        adId = (String) map.get("unitid");
        Object type = map.get("type");
        if (type != null && type.toString().equals("native")) {
            isNativeExpress = false;
        }
        HelpUtils.init(context, appId);
        // Sizes in dp come from the local extras, and a missing key leaves 0. Values are parsed
        // from their string form, so either 320 or "320" gives 320; a non-integer string makes
        // parseInt throw.
        int dpWidth = 0;
        if (map1.containsKey("key_width")) {
            dpWidth = Integer.parseInt(map1.get("key_width").toString());
        }
        int dpHeight = 0;
        if (map1.containsKey("key_height")) {
            dpHeight = Integer.parseInt(map1.get("key_height").toString());
        }

        if (isNativeExpress) {
            // A flag means a bid for this placement already ran. True means its ad loaded, so the
            // cached result is reported without reloading. False means the bid failed and this
            // load fails too.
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
                // The parked instance replaces this adapter's own, so destory acts on the ad from
                // the bid. Removing the flag makes the next load for this unit id fetch anew.
                cjNativeExpress = HelpUtils.cjNativeExpressMap.get(adId);
                HelpUtils.isLoadBidding.remove(adId);
            } else {
                startLoadExpress(context, adId, dpWidth, dpHeight, null);
            }
        } else {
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
                // Same handshake as the express branch, using the render map.
                cjRenderNative = HelpUtils.cjNativeRenderMap.get(adId);
                HelpUtils.isLoadBidding.remove(adId);
            } else {
                startLoadNative(context, adId, dpWidth, dpHeight, null);
            }
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, ATBiddingListener atBiddingListener) {
        String appId = (String) map.get("appid");
        adId = (String) map.get("unitid");
        Object type = map.get("type");
        if (type != null && type.toString().equals("native")) {
            isNativeExpress = false;
        }
        biddingId = adId;
        int dpWidth = 0;
        if (map1.containsKey("key_width")) {
            dpWidth = Integer.parseInt(map1.get("key_width").toString());
        }
        int dpHeight = 0;
        if (map1.containsKey("key_height")) {
            dpHeight = Integer.parseInt(map1.get("key_height").toString());
        }

        HelpUtils.init(context, appId);
        if (isNativeExpress) {
            startLoadExpress(context, adId, dpWidth, dpHeight, atBiddingListener);
        } else {
            startLoadNative(context, adId, dpWidth, dpHeight, atBiddingListener);
        }
        return true;
    }


    /**
     * Loads an express ad of dpWidth by dpHeight dp. The callbacks serve both a plain load
     * (atBiddingListener null) and a bid, and each listener is null-checked, so either may be
     * absent.
     */
    public void startLoadExpress(Context context, String adPlaceId, int dpWidth, int dpHeight, ATBiddingListener atBiddingListener) {
        cjNativeExpress.loadAd(context, dpWidth, dpHeight, adPlaceId, new CJNativeExpressListener() {
            @Override
            public void loadSuccess(View adView) {
                ad.setView(adView);
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded(ad);
                }
                if (atBiddingListener != null) {
                    // Instance and flag are stored before the price is reported, so a load that
                    // follows the bid result finds them. adId and adPlaceId hold the same value,
                    // because both callers pass the field.
                    HelpUtils.cjNativeExpressMap.put(adId, cjNativeExpress);
                    HelpUtils.isLoadBidding.put(adPlaceId, true);
                    // The SDK eCPM is divided by 100 and reported in RMB, so 250 becomes 2.5; the
                    // filled wrapper goes along as the cached ad.
                    atBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(cjNativeExpress.getEcpm() / 100.0, "", null, ATAdConst.CURRENCY.RMB), ad);
                }
            }

            @Override
            public void onShow(View adView) {
                ad.notifyAdImpression();
            }

            @Override
            public void onClose(View adView) {
                // Closing the express view is reported to the framework as a dislike click.
                ad.notifyAdDislikeClick();
            }

            @Override
            public void onError(String code, String msg) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(code, msg);
                }
                if (atBiddingListener != null) {
                    // A failed bid still parks the instance, with a false flag. The next load for
                    // this placement then reports "bidding ad no cache" instead of requesting
                    // again.
                    HelpUtils.cjNativeExpressMap.put(adId, cjNativeExpress);
                    HelpUtils.isLoadBidding.put(adPlaceId, false);
                    atBiddingListener.onC2SBidResult(ATBiddingResult.fail(code));
                }
            }

            @Override
            public void onClick(View adView) {
                ad.notifyAdClicked();

            }
        });
    }

    /**
     * Loads a self-rendered ad. On load it copies the material from the SDK's render info onto the
     * wrapper: images, icons, texts, app details and main image size. It then reports the wrapper
     * the same way the express path does.
     */
    public void startLoadNative(Context context, String adPlaceId, int dpWidth, int dpHeight, ATBiddingListener atBiddingListener) {
        cjRenderNative.loadAd(context, adPlaceId, new CJRenderListener() {
            @Override
            public void onLoad() {
                ad.setCjRenderNative(cjRenderNative);
                ad.setContext(context);
                // Always false on this path, since startLoadNative runs only when the type is
                // "native".
                ad.setIsNativeExpress(isNativeExpress);
                ad.setImageUrlList(cjRenderNative.getRenderAdInfo().getImgListUrls());
                ad.setIconImageUrl(cjRenderNative.getRenderAdInfo().getAppIconUrl());
                ad.setAdChoiceIconUrl(cjRenderNative.getRenderAdInfo().getAdIconUrl());
                LYAppInfo appinfo = new LYAppInfo();
                appinfo.setAppName(cjRenderNative.getRenderAdInfo().getAppName());
                appinfo.setAppVersion(cjRenderNative.getRenderAdInfo().getAppVersionName());
                appinfo.setPublisher(cjRenderNative.getRenderAdInfo().getAppAuthorName());
                ad.setAdAppInfo(appinfo);
                ad.setMainImageWidth(cjRenderNative.getRenderAdInfo().getImgWidth());
                ad.setMainImageHeight(cjRenderNative.getRenderAdInfo().getImgHeight());
                ad.setMainImageUrl(cjRenderNative.getRenderAdInfo().getImgUrl());
                ad.setTitle(cjRenderNative.getRenderAdInfo().getTitle());
                ad.setDescriptionText(cjRenderNative.getRenderAdInfo().getDesc());
                ad.setCallToActionText(cjRenderNative.getRenderAdInfo().getButtonText());
                // ad type 3 carries a video, bound into its own media view
                if (cjRenderNative.getRenderAdInfo().getAdType() == 3) {
                    // A fresh FrameLayout receives the video. Only video start and completion are
                    // forwarded to the wrapper; the other video callbacks do nothing.
                    FrameLayout fl = new FrameLayout(context);
                    cjRenderNative.bindMediaView(context, fl, new CJMediaListener() {
                        @Override
                        public void onVideoReady() {

                        }

                        @Override
                        public void onVideoInit() {

                        }

                        @Override
                        public void onVideoLoading() {

                        }

                        @Override
                        public void onVideoLoaded(int time) {

                        }

                        @Override
                        public void onVideoStart() {
                            ad.notifyAdVideoStart();
                        }

                        @Override
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoResume() {

                        }

                        @Override
                        public void onVideoStop() {

                        }

                        @Override
                        public void onVideoClicked() {

                        }

                        @Override
                        public void onVideoCompleted() {
                            ad.notifyAdVideoEnd();
                        }

                        @Override
                        public void onVideoError(String s, String s1) {

                        }
                    });

                    // Only video ads get a media layout; for other types the wrapper's media view
                    // is left unset.
                    ad.setFlMedia(fl);
                }
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded(ad);
                }
                if (atBiddingListener != null) {
                    // Parks the render instance and a true flag for the later load, then reports
                    // the eCPM divided by 100, as in the express path.
                    HelpUtils.cjNativeRenderMap.put(adId, cjRenderNative);
                    HelpUtils.isLoadBidding.put(adPlaceId, true);
                    atBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(cjRenderNative.getEcpm() / 100.0, "", null, ATAdConst.CURRENCY.RMB), ad);
                }
            }

            @Override
            public void onShow() {
                ad.notifyAdImpression();

            }

            @Override
            public void onClick() {
                ad.notifyAdClicked();
            }

            @Override
            public void onError(String code, String msg) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(code, msg);
                }
                if (atBiddingListener != null) {
                    // As with express, a failed bid leaves a false flag, so the following load
                    // fails with "bidding ad no cache".
                    HelpUtils.cjNativeRenderMap.put(adId, cjRenderNative);
                    HelpUtils.isLoadBidding.put(adPlaceId, false);
                    atBiddingListener.onC2SBidResult(ATBiddingResult.fail(code));
                }
            }
        });
    }
}
