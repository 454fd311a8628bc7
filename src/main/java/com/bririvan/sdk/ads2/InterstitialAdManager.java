/*
 * Holds the state of one interstitial request against the Ks ad SDK: the loaded ad, the bridge
 * handed to callers, the caller's load callback and interaction listener, and the channel tracker.
 * loadAd stores the callback and tracker, creates the bridge and starts the load with an
 * InterstitialLoadListener, which later fills in the ad. InterstitialAdImpl and the listener then
 * read and change these fields through the static accessors. Failures before or during loading go
 * through reportError, which logs them and then tells the load callback if one is set.
 */
package com.bririvan.sdk.ads2;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;

public class InterstitialAdManager extends AdEventBase {

    /**
     * Set by the load listener to the first ad of the result and cleared by destroy. Bid reports
     * and display are skipped while it is null.
     */
    public KsInterstitialAd ksInterstitialAd;
    /**
     * Created on each loadAd call before the request starts, so the load listener finds it when
     * results arrive.
     */
    public TemplateAdImpl bridge;
    public DMTemplateAd.AdInteractionListener adListener;
    public AdLoadCallback listener;

    /**
     * Supplies the channel code id used as the scene's position id and the profit margin used for
     * pricing. It also receives the original price, the adjusted price and the bid timestamp.
     */
    public ChannelAdTracker adTracker;

    /**
     * listener and tracker are assigned first, so that any later failure still reaches the
     * callback through reportError. This includes a NumberFormatException from Long.valueOf on a
     * non-numeric channel code id.
     */
    public void loadAd(ChannelAdTracker tracker, AdLoadCallback adLoadCallback){
        try {
            this.listener = adLoadCallback;
            this.adTracker = tracker;
            bridge = new InterstitialAdImpl(this);
            // A null load manager is taken as the SDK being unavailable, and the load fails at
            // once.
            if (KsAdSDK.getLoadManager() != null){
                KsScene scene = new KsScene.Builder(Long.valueOf(tracker.getChannelCodeId())).build();
                KsAdSDK.getLoadManager().loadInterstitialAd(scene, new InterstitialLoadListener(this));
            }else {
                reportError("插屏广告控制器为空");
            }
        }catch (Throwable throwable){
            reportError("插屏广告请求异常: " + throwable);
        }
    }

    @Override
    public String getEventTag() {
        return "快手->插屏广告->";
    }

    /**
     * 上报竞价成功事件
     */
    public final void reportBidSuccess(long price){
        // setBidEcpm receives the winning price with 0 as its second argument. Any throwable is
        // only logged, so bid reporting does not throw to the caller.
        try {
            if (ksInterstitialAd != null){
                //竞价成功上报
                ksInterstitialAd.setBidEcpm(price, 0);
            }else {
                AdLogger.error("插屏广告竞价成功上报失败,广告对象为空");
            }
        }catch (Throwable throwable){
            AdLogger.error("插屏->上报竞价成功事件异常 : " + throwable);
        }
    }

    /**
     * 上报竞价失败事件
     *
     */
    public final void reportBidFailure(long price){
        try {
            if (ksInterstitialAd != null){
                //竞价失败上报
                AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                // The price is narrowed to int for setWinEcpm and sent with reason code 2 to
                // reportAdExposureFailed.
                adExposureFailedReason.setWinEcpm((int) price);
                ksInterstitialAd.reportAdExposureFailed(2, adExposureFailedReason);
            }else {
                AdLogger.error("插屏广告竞价失败上报失败,广告对象为空");
            }
        }catch (Throwable throwable){
            AdLogger.error("插屏->上报竞价失败事件异常 : " + throwable);
        }
    }
    
    /**
     * 上报错误
     *
     */
    public final void reportError(String msg){
        AdLogger.error(msg);
        // With no callback, for example after destroy, the error is only logged.
        if (listener != null){
            listener.onLoadFailed(msg);
        }
    }

    /**
     * The static accessors below give InterstitialAdImpl and InterstitialLoadListener one route to
     * the manager's fields and base-class methods, and each setter returns the value it stores.
     * calcPrice passes the profit margin as the rate to the base class's applyRate.
     */
    public static long calcPrice(InterstitialAdManager manager, long price, float rate) {
        return manager.applyRate(price, rate);
    }

    public static AdLoadCallback setListener(InterstitialAdManager manager, AdLoadCallback callback) {
        manager.listener = callback;
        return callback;
    }

    public static DMTemplateAd.AdInteractionListener getAdListener(InterstitialAdManager manager) {
        return manager.adListener;
    }

    public static DMTemplateAd.AdInteractionListener setAdListener(InterstitialAdManager manager, DMTemplateAd.AdInteractionListener adListener) {
        manager.adListener = adListener;
        return adListener;
    }

    public static KsInterstitialAd setKsAd(InterstitialAdManager manager, KsInterstitialAd ad) {
        manager.ksInterstitialAd = ad;
        return ad;
    }

    public static void notifyBidSuccess(InterstitialAdManager manager, long price) {
        manager.reportBidSuccess(price);
    }

    public static void notifyError(InterstitialAdManager manager, String msg) {
        manager.reportError(msg);
    }

    public static TemplateAdImpl getBridge(InterstitialAdManager manager) {
        return manager.bridge;
    }

    public static void notifyBidFailure(InterstitialAdManager manager, long price) {
        manager.reportBidFailure(price);
    }

    /**
     * Returns manager.currentTimeMillis(); the load listener stores the result as the tracker's
     * bid timestamp.
     */
    public static long getFloorPrice(InterstitialAdManager manager) {
        return manager.currentTimeMillis();
    }

    public static void notifyClick(InterstitialAdManager manager) {
        manager.reportClick();
    }

    public static void notifyShow(InterstitialAdManager manager) {
        manager.reportExposureSuccess();
    }

    public static KsInterstitialAd getKsAd(InterstitialAdManager manager) {
        return manager.ksInterstitialAd;
    }

    public static void onBidSuccess(InterstitialAdManager manager) {
        manager.reportBiddingSuccess();
    }

    public static void onBidFailure(InterstitialAdManager manager) {
        manager.reportBiddingFailed();
    }

    public static AdLoadCallback getListener(InterstitialAdManager manager) {
        return manager.listener;
    }

    public static ChannelAdTracker getTracker(InterstitialAdManager manager) {
        return manager.adTracker;
    }
}
