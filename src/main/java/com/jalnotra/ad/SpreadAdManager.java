/*
 * Wraps one splash ad view behind the public splash interface. loadSpreadAd checks both ids,
 * builds a new SpreadAdView and re-attaches any stored listener, and later calls are forwarded to
 * that view. Events from the view are logged and turned into calls on the public listener. Both
 * the ready and render-success events are reported as render success, and the closed event is only
 * logged. Settings and lifecycle calls made while no view exists are logged and dropped, and
 * getPrice then reports zero.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jalnotra.interfaces.AdEventListener;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.AdSize;
import com.jalnotra.open.interfaces.AdViewSpreadListener;
import com.jalnotra.utils.AdUtils;

/**
 * Facade for the splash ad. It holds at most one SpreadAdView, created by loadSpreadAd. Every call
 * does nothing until that view exists.
 */
public class  SpreadAdManager implements com.jalnotra.open.SpreadManager {

    /**
     * Current splash view. It is null until a load passes the id check, and each later valid load
     * replaces it.
     */
    private  SpreadAdView adImpl;
    /**
     * Kept so that a listener set before a load, or between loads, can be attached again to each
     * new view.
     */
    private AdViewSpreadListener spreadListener;


    /**
     * 开屏广告接口
     * @param context 上下文
     * @param appId 每个APP的唯一标识
     * @param posId 每个广告位的唯一标识
     *
     */
    @Override
    public void loadSpreadAd(Context context, String appId, String posId) {
        // Delegates with a null size; the four-argument form does the id check.
        loadSpreadAd(context, appId, posId,null);
    }

    /**
     * 开屏广告接口
     * @param context 上下文
     * @param appId 每个APP的唯一标识
     * @param posId 每个广告位的唯一标识
     * @param adSize 开屏广告尺寸大小，横竖屏展示
     *
     */
    @Override
    public void loadSpreadAd(Context context, String appId, String posId, AdSize adSize) {
        // Both ids must be non-empty. TextUtils.isEmpty treats null and an empty string alike, so
        // either one fails the check, and any existing view is kept.
        if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId)) {
            AdUtils.logInfo("loadSpreadAd appId: " + appId + "posId" + posId);
            // Each valid load replaces the previous view. A background color or notify type set
            // before this goes to the old view, so set them after loading; the listener is kept.
            adImpl = new  SpreadAdView(context, appId, posId,adSize);
            // Wraps the stored listener again for the new view; without this, a listener set
            // before loading would never receive events.
            if(spreadListener != null){
                setSpreadListener(spreadListener);
            }

        }else{
            AdUtils.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
        }
    }

    /**
     * 设置开屏监听者
     * @param listener 具体实现
     */
    @Override
    public void setSpreadListener(AdViewSpreadListener listener) {
        // If this is called before loadSpreadAd, the listener is kept and attached when the view is
        // created.
        spreadListener = listener;
        if(adImpl != null) {
            // The adapter captures the listener argument, so each view keeps reporting to the
            // listener it was given when it was wrapped.
            adImpl.setOnAdSpreadListener(new AdEventListener() {

                @Override
                public void onAdRecieved(AdHelper view) {
                    AdUtils.logInfo("onAdRecieved");
                    if(listener != null){
                        listener.onAdReceived();
                    }
                }

                // Close is only logged, so the public listener gets no close call from here; its
                // nearest event is onAdSpreadPrepareClosed.
                @Override
                public void onAdClosedAd(AdHelper view) {
                    AdUtils.logInfo("onAdClosedAd");
                }

                @Override
                public void onAdRecieveFailed(AdHelper view, String error) {
                    AdUtils.logInfo("onAdRecieveFailed errorCode" + error);
                    if(listener != null){
                        listener.onAdFailedReceived(error);
                    }
                }

                // Readiness goes to the public listener as onRenderSuccess, the same call the
                // onRenderSuccess event makes below.
                @Override
                public void onAdReady(AdHelper view) {
                    AdUtils.logInfo("onAdReady");
                    if(listener != null){
                        listener.onRenderSuccess();
                    }
                }

                @Override
                public void onAdDisplayed(AdHelper view) {
                    AdUtils.logInfo("onAdDisplayed");
                    if(listener != null){
                        listener.onAdDisplayed();
                    }
                }

                @Override
                public void onAdClicked(AdHelper view) {
                    AdUtils.logInfo("onAdClicked");
                    if(listener != null){
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onAdSpreadPrepareClosed() {
                    AdUtils.logInfo("onAdSpreadPrepareClosed");
                    if(listener != null){
                        listener.onAdSpreadPrepareClosed();
                    }
                }

                @Override
                public void onRenderSuccess() {
                    AdUtils.logInfo("onRenderSuccess");
                    if(listener != null){
                        listener.onRenderSuccess();
                    }
                }
            });
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        AdUtils.logInfo("setBackgroundColor color:" + color);
        if(adImpl != null) {
            adImpl.setBackgroundColor(color);
        }
    }

    @Override
    public void setSpreadNotifyType(int type) {
        AdUtils.logInfo("setSpreadNotifyType type:" + type);
        if(adImpl != null) {
            adImpl.setSpreadNotifyType(type);
        }
    }

    /**
     * 展示开屏广告
     * @param container 承载开屏的容器
     */
    @Override
    public void showAd(ViewGroup container) {
        AdUtils.logInfo("showAd");
        if(adImpl != null){
            this.adImpl.showAd(container);
        }
    }

    /**
     * 应向各Activity onResume中添加的函数
     */
    @Override
    public void onResume() {
        AdUtils.logInfo("onResume");
        if(adImpl != null){
            adImpl.onResume();
        }
    }

    /**
     * 应向各Activity onPause中添加的函数
     */
    @Override
    public void onPause() {
        AdUtils.logInfo("onPause");
        if(adImpl != null){
            adImpl.onPause();
        }
    }

    /**
     * 应向各Activity Destroy中添加的函数
     */
    @Override
    public void destroy() {
        AdUtils.logInfo("destroy");
        if(adImpl != null){
            adImpl.destroy();
        }
    }

    /**
     * 通知竞胜价格
     * @param price 竞胜价格
     */
    @Override
    public void notifyWinPrice(long price){
        AdUtils.logInfo("notifyWinPrice price:" + price);
        if(adImpl != null){
            adImpl.notifyWinPrice(price);
        }
    }


    /**
     * 通知落败信息
     * @param adLossReason 落败信息（竞胜价格，失败原因，竞胜三方平台）
     */
    @Override
    public void notifyLossReason(AdLossInfo adLossReason) {
        AdUtils.logInfo("notifyLossReason");
        if(adImpl != null){
            // Unpacks the loss info into win price, loss reason and winning platform, in that
            // order, for the view.
            adImpl.notifyLossReason(adLossReason.getWinPrice(),adLossReason.getLossReason(),adLossReason.getWinPlatform());
        }

    }


    /**
     * 获取开屏广告价格
     */
    @Override
    public long getPrice() {
        if(adImpl != null){
            return adImpl.getPrice();
        }
        // Zero stands for "no price" when no view has been loaded.
        return 0l;
    }

}
