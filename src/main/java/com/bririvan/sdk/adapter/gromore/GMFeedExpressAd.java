/*
 * Wraps a DMTemplateAd as a template-rendered native ad for GroMore mediation, passing the wrapped
 * ad's click, show, render and dislike callbacks on to the matching call methods of
 * MediationCustomNativeAd. The constructor marks the ad as express, sets a bid price only under
 * client bidding, and registers both listeners. render() then starts rendering on the wrapped ad,
 * and the result comes back through the template listener. The templateAd field is shared by
 * render, getExpressView, isReadyCondition and onDestroy. It is nulled on destroy, so later calls
 * fall back to the superclass.
 */
package com.bririvan.sdk.adapter.gromore;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.util.AdLogger;

/**
 * FeedExpress广告实现类
 * 模板渲染广告对象
 */
public class GMFeedExpressAd extends MediationCustomNativeAd {

    /**
     * Null after onDestroy; every override checks it before use and falls back to the superclass
     * when it is null.
     */
    public DMTemplateAd templateAd;

    //使用这个构造函数表示模板渲染
    public GMFeedExpressAd(final DMTemplateAd dmAd, boolean isClientBidding) {
        super();
        this.templateAd = dmAd;
        // true marks this object as template-rendered, so GroMore takes the view from
        // getExpressView instead of self-rendered fields.
        setExpressAd(true);
        if (isClientBidding) {
            // The price comes from the wrapped ad and becomes this ad's bidding price only when
            // the caller says bidding is client side.
            long price = dmAd.getBidPrice();
            AdLogger.info("GroMore-信息流-模版渲染->客户端竞价 : " + price);
            setBiddingPrice(price);
        } else {
            //非竞价模式不需要设置价格
            AdLogger.error("GroMore-信息流-模版渲染->不是客户端竞价");
        }
        dmAd.setTemplateAdListener(new DMTemplateAd.AdListener() {
            @Override
            public void onAdClick() {
                AdLogger.debug("GroMore-信息流-模版渲染->点击回调");
                callAdClick();
            }

            @Override
            public void onAdShow() {
                AdLogger.debug("GroMore-信息流-模版渲染->曝光回调");
                callAdShow();
            }

            @Override
            public void onRenderFail(int errorCode, String errorMsg) {
                AdLogger.debug("GroMore-信息流-模版渲染->渲染失败回调");
                callRenderFail(null, errorCode, errorMsg);
            }

            @Override
            public void onRenderSuccess() {
                AdLogger.debug("GroMore-信息流-模版渲染->渲染成功回调");
                callRenderSuccess(-1.0f, -2.0f);
            }
        });
        // Dislike events are forwarded one to one: show, item selection with its code and message,
        // and close as cancel.
        dmAd.setDislikeAdListener(new DMTemplateAd.DislikeAdListener() {
            @Override
            public void onShow() {
                callDislikeShow();
            }

            @Override
            public void onItemClick(int code, String message) {
                AdLogger.debug("GroMore-信息流-模版渲染->关闭广告回调");
                callDislikeSelected(code, message);
            }

            @Override
            public void onClose() {
                callDislikeCancel();
            }
        });
    }

    @Override
    public boolean hasDislike() {
        // Always true, which matches the dislike listener registered in the constructor.
        return true;
    }

    @Override
    public void render() {
        // The superclass runs first, then the wrapped ad renders; success or failure arrives
        // through onRenderSuccess or onRenderFail above.
        super.render();
        if (templateAd != null) {
            templateAd.startRender();
        }
    }

    @Override
    public View getExpressView() {
        if (templateAd != null) {
            AdLogger.debug("GroMore-信息流-模版渲染->获取模版View");
            return templateAd.getTemplateView();
        }
        return super.getExpressView();
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (templateAd != null && templateAd.isReady()) {
            AdLogger.debug("GroMore-信息流-模版渲染->广告有效");
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return super.isReadyCondition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (templateAd != null) {
            AdLogger.debug("GroMore-信息流-模版渲染->开始销毁广告");
            templateAd.destroy();
            // Clearing the field makes later calls to getExpressView and isReadyCondition use the
            // superclass results.
            templateAd = null;
        }
    }
}
