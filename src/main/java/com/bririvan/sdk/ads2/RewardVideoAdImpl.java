/*
 * Adapts a reward video request held by RewardVideoAd2 to the TemplateAdImpl contract, reading and
 * writing that object's fields directly. Showing is delegated to RewardVideoAd2.showAd. Bidding
 * results go first to the manager's SDK-side price report and then to its base-class report.
 */
package com.bririvan.sdk.ads2;

import android.app.Activity;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.template.TemplateAdImpl;

public class RewardVideoAdImpl extends TemplateAdImpl{

    /**
     * 外部类实例
     */
    public final RewardVideoAd2 manager;

    /**
     * 构造函数
     *
     */
    public RewardVideoAdImpl(RewardVideoAd2 manager) {
        this.manager = manager;
    }

    /**
     * 显示激励视频广告
     *
     */
    @Override
    public void showRewardVideoAd(Activity act) {
        manager.showAd(act);

    }

    /**
     * 设置广告交互监听器
     *
     */
    @Override
    public void setRewardAdListener(DMTemplateAd.RewardAdListener listener) {
        // This listener is the one that destroy clears, along with the render callback and the ad.
        manager.adListener = listener;
    }

    /**
     * 上报竞价成功事件
     *
     */
    @Override
    public void biddingSuccess(long bidPrice) {
        manager.reportBidSuccess(bidPrice);
        manager.reportBiddingSuccess();
    }

    /**
     * 上报竞价失败事件
     *
     */
    @Override
    public void biddingFailed(long bidPrice, DMAdBiddingCode lossCode) {
        // Only the price is passed on; lossCode is not used.
        manager.reportBidFailure(bidPrice);
        manager.reportBiddingFailed();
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
        // Clearing the render callback, caller listener and ad stops the load listener's callbacks
        // and makes its ad checks fail. The renderer is left in place.
        manager.renderListener = null;
        manager.adListener = null;
        manager.rewardAd = null;
    }
}
