/*
 * Adapts a loaded interstitial ad held by InterstitialAdManager to the TemplateAdImpl contract,
 * and every call goes through the manager's static accessors. startRender reports readiness to the
 * caller's interaction listener. showInteractionAd posts display of the stored KsInterstitialAd
 * onto the activity's UI thread. The bidding methods pass prices first to the manager's SDK-side
 * report and then to its base-class report. destroy clears the manager's load callback,
 * interaction listener and ad reference, so a later showInteractionAd only logs an error.
 */
package com.bririvan.sdk.ads2;

import android.app.Activity;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.kwad.sdk.api.KsVideoPlayConfig;

public class InterstitialAdImpl extends TemplateAdImpl{

    /**
     * 外部类实例
     */
    public final InterstitialAdManager manager;

    /**
     * 构造函数
     *
     */
    public InterstitialAdImpl(InterstitialAdManager manager) {
        this.manager = manager;
    }

    /**
     * 开始渲染
     */
    @Override
    public void startRender() {
        // Nothing happens without an interaction listener, because both outcomes are reported to
        // it. With a listener, success needs the bridge that loadAd creates on the manager.
        if (InterstitialAdManager.getAdListener(manager) != null){
            if (InterstitialAdManager.getBridge(manager) != null){
                // The bridge is marked ready before onRenderSuccess, so a caller reacting to the
                // callback already finds it ready.
                InterstitialAdManager.getBridge(manager).setReady(true);
                InterstitialAdManager.getAdListener(manager).onRenderSuccess();
            }else {
                DMTemplateAd.AdInteractionListener adListener = InterstitialAdManager.getAdListener(manager);
                // A missing bridge counts as a render failure: it is recorded in AdStats and
                // reported with code -6001.
                AdStats.recordRenderFail();
                adListener.onRenderFail(-6001,
                        "插屏广告回调对象为空,渲染失败");
            }
        }

    }

    /**
     * 调用插屏广告
     *
     */
    @Override
    public void showInteractionAd(Activity act) {
        // Display needs an activity that passes OpenUtils.checkActivity and an ad stored by the
        // load listener. Any throwable from the SDK on the UI thread is logged rather than
        // propagated.
        if (OpenUtils.checkActivity(act) && InterstitialAdManager.getKsAd(manager) != null){
            act.runOnUiThread(()->{
                try{
                    InterstitialAdManager.getKsAd(manager).
                            showInterstitialAd(act, new KsVideoPlayConfig.Builder().build());
                }catch (Throwable throwable){
                    AdLogger.error("插屏广告显示异常 : " + throwable);
                }
            });
        }else {
            AdLogger.error("插屏广告对象为空,无法调用显示接口");
        }

    }

    /**
     * 设置模板广告交互监听器
     *
     */
    @Override
    public void setTemplateAdListener(DMTemplateAd.AdInteractionListener listener) {
        // The stored listener later receives render results and the show, click, close and
        // play-error events forwarded by the ad's interaction listener.
        InterstitialAdManager.setAdListener(manager, listener);
    }

    /**
     * 上报竞价成功事件
     *
     */
    @Override
    public void biddingSuccess(long bidPrice) {
        // The price reaches the ad object through setBidEcpm first, then the base class's own
        // bidding-success report runs.
        InterstitialAdManager.notifyBidSuccess(manager, bidPrice);
        InterstitialAdManager.onBidSuccess(manager);
    }

    /**
     * 上报竞价失败事件
     *
     */
    @Override
    public void biddingFailed(long bidPrice, DMAdBiddingCode lossCode) {
        // Only the price goes to the ad object, as the winning eCPM of its exposure-failure
        // report; lossCode is not passed on.
        InterstitialAdManager.notifyBidFailure(manager, bidPrice);
        InterstitialAdManager.onBidFailure(manager);
    }

    /**
     * 接收竞价结果
     *
     */
    @Override
    public void onBiddingResult(long eCpm, DMAdBiddingCode result) {

    }

    /**
     * 销毁广告
     *
     */
    @Override
    public void destroy() {
        // Clearing these three fields stops further load callbacks and event forwarding, and makes
        // later show calls fail the null check. The bridge itself stays on the manager.
        InterstitialAdManager.setListener(manager, null);
        InterstitialAdManager.setAdListener(manager, null);
        InterstitialAdManager.setKsAd(manager, null);
    }
}
