/*
 * Handles the two-stage reward video load from the Ks ad SDK for RewardVideoAd2.
 * onRewardVideoResult prices the first returned ad and reports a load success. onRewardVideoAdLoad
 * later marks the renderer ready and reports a render success. The second stage relies on the
 * rewardAd and renderer that the first stage left on RewardVideoAd2.
 */
package com.bririvan.sdk.ads2;

import com.bririvan.sdk.util.AdLogger;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {
    /**
     * 外部类实例
     */
    public final RewardVideoAd2 outer;

    /**
     * 构造函数
     *
     */
    public RewardVideoLoadListener(RewardVideoAd2 outer) {
        this.outer = outer;
    }

    /**
     * 广告加载错误调用
     *
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        AdLogger.error("激励视频广告请求失败, code= " + errorCode + " ,msg= " +
                errorMsg);
        // The code is only logged; the render callback receives the message alone.
        if (outer.renderListener != null) {
            outer.renderListener.onLoadFail(errorMsg);
        }
    }

    /**
     * 激励视频广告请求成功
     *
     */
    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
        try {
            // A missing render callback is handled like an empty list.
            if (adList == null || adList.isEmpty() || outer.renderListener == null) {
                outer.failRender("广告列表为空");
                return;
            }
            outer.rewardAd = adList.get(0);
            if (outer.rewardAd == null || outer.renderer == null) {
                outer.failRender("广告获取失败");
                return;
            }
            // Pricing matches the interstitial path: an ecpm below 1, such as 0, fails. The
            // tracker's profit margin, or 0 without a tracker, is the rate for applyRate.
            int originalPrice = outer.rewardAd.getECPM();
            if (originalPrice < 1) {
                outer.failRender("原价低于1分钱,请求失败, ecpm = " + originalPrice);
                return;
            }

            int profitMargin = outer.adTracker != null ? outer.adTracker.getProfitMargin() : 0;
            long currentPrice = outer.applyRate(originalPrice, profitMargin);


            // Tracker fields are set before onLoadSuccess, so the caller receives them already
            // filled.
            if (outer.adTracker != null) {
                outer.adTracker.setOriginalPrice(originalPrice);
                outer.adTracker.setDiscountedPrice(currentPrice);
                outer.adTracker.setBidTimestamp(outer.currentTimeMillis());
            }
            AdLogger.info("激励视频原价 = " + originalPrice + " 分,现价 = " + currentPrice + " 分");
            outer.renderer.setBidPrice(currentPrice);
            outer.renderListener.onLoadSuccess(outer.renderer, outer.adTracker);


        } catch (Throwable throwable) {
            outer.failRender("请求处理异常: " + throwable);
        }
    }

    /**
     * 渲染广告加载
     *
     */
    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
        if (outer.renderListener != null) {
            // The ad must also pass isAdEnable. Without a render callback this stage does nothing
            // at all.
            if (outer.renderer == null || outer.rewardAd == null || !outer.rewardAd.isAdEnable()) {
                outer.reportError("渠道返回的激励视频广告为空,无法渲染");
                return;
            }
            AdLogger.info("激励视频资源下载完成");
            outer.renderer.setReady(true);
            outer.renderListener.onRenderSuccess(outer.renderer, "快手");
        }
    }
}
