/*
 * Builds and tears down the view side of a rewarded ad. The constructor stores the controller
 * first, because createAdLayout attaches reward video, action and state callbacks to the
 * controller's shared renderConfig and then builds a RewardAdLayout from the app context with that
 * config. The layout's root gets an AdTouchListener for click tracking, which attachTouchListener
 * can put on other views. clear releases the layout and detaches its root, and the static
 * reportReward turns a finished reward into listener calls plus a tracking event.
 */
package com.valnolix.ads.core.reward.api;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.valnolix.ads.common.log.Logger;
import com.valnolix.ads.common.utils.EventReporter;
import com.valnolix.ads.core.ValnoLixAdSdk;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.controller.AdTouchListener;
import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.interfaces.ApiExpressAdLoadListener;
import com.valnolix.ads.core.interfaces.ApiExpressContainerHolder;
import com.valnolix.ads.core.interfaces.IRewardVideoAdListener;
import com.valnolix.ads.core.interfaces.RewardVideoAdListenerImpl;
import com.valnolix.ads.core.modle.AdRenderConfig;
import com.valnolix.ads.core.modle.AdData;
import com.valnolix.ads.core.ui.widget.RewardAdLayout;

/**
 * 奖励广告容器持有者
 * 负责创建和管理奖励广告的容器和交互
 */
public final class RewardContainerHolder extends ApiExpressContainerHolder {
    
    /** 奖励控制器引用 */
    public final RewardAdController controller;
    
    /**
     * 构造函数
     * 
     * @param rewardController 奖励广告控制器
     * @param adData 广告数据
     * @param callback 广告加载监听器
     * @param adSlot 广告位配置
     */
    public RewardContainerHolder(
            RewardAdController rewardController,
            AdData adData,
            ApiExpressAdLoadListener callback,
            ValnoLixAdSlot adSlot) {
        // The base class receives the data, callback and slot before any layout work starts.
        super(adData, callback, adSlot);
        // This must be set before createAdLayout, which reads controller.renderConfig.
        this.controller = rewardController;
        
        // 验证广告数据
        if (adData == null) {
            // With null adData, adLayout, adView and touchEventHandler are never assigned here,
            // which later makes showAd fail and attachTouchListener do nothing.
            Logger.warnWithCaller("Ad data is null in RewardContainerHolder");
            return;
        }
        
        // 创建广告布局
        adLayout = createAdLayout(adData);
        if (adLayout != null) {
            adView = adLayout.getAdView();
            // Click tracking is bound to the layout's root view using the holder's
            // clickTrackingEvent.
            touchEventHandler = new AdTouchListener(adLayout.getRoot(), clickTrackingEvent);
        } else {
            Logger.errorWithCaller("Failed to create ad layout");
        }
    }
    
    /**
     * 创建广告布局
     * 
     * @param adData 广告数据
     * @return 广告布局实例
     */
    public RewardAdLayout createAdLayout(AdData adData) {
        if (adData == null) {
            return null;
        }
        
        // 获取渲染配置
        AdController controller = this.controller;
        int rawFlag = RewardAdController.DEFAULT_FLAG;
        // The callbacks are written into the controller's config object, so a newer holder for the
        // same controller replaces them; with a null config the layout is built without these
        // callbacks.
        AdRenderConfig config = controller.renderConfig;
        if (config != null) {
            config.videoCallback = new RewardVideoCallback(this, adData);
            config.actionCallback = new RewardActionCallback(this, adData);
            config.stateCallback = new RewardStateCallback(this);
        }
        
        // 创建并返回布局
        return new RewardAdLayout(ValnoLixAdSdk.getAppContext(), adData, adSlot, controller.renderConfig);
    }
    
    @Override
    public void addViewToContainer(ViewGroup container) {
        // 奖励广告在Activity中显示，此处实现为空
    }
    
    @Override
    public void clear() {
        // Anything thrown while releasing or detaching is logged and not rethrown, so clear does
        // not interrupt the controller's destroy.
        try {
            if (adLayout instanceof RewardAdLayout) {
                ((RewardAdLayout) adLayout).release();
                
                // Removing the root from its parent takes the layout out of whatever hierarchy the
                // video activity attached it to.
                View rootView = adLayout.getRoot();
                if (rootView != null) {
                    ViewParent parent = rootView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(rootView);
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithCaller("Error removing ad view");
        }
    }
    
    /**
     * 奖励回调
     * 
     * @param holder 奖励容器持有者
     * @param rewardType 奖励类型
     */
    public static void reportReward(RewardContainerHolder holder, int rewardType) {
        // Only a RewardVideoAdListenerImpl callback is rewarded; for any other callback type
        // nothing is called and no event is reported.
        if (holder.callback instanceof RewardVideoAdListenerImpl) {
            IRewardVideoAdListener listener = (RewardVideoAdListenerImpl) holder.callback;
            // rewardType 2 fires onVideoAdComplete before the reward: with 2 the order is
            // complete, rewarded, event 12; with 1 it is rewarded, event 12.
            if (rewardType == 2) {
                listener.onVideoAdComplete();
            }
            listener.onVideoRewarded();
            AdData data = holder.adData;
            // 后端奖励上报
            EventReporter.report(12, data.trackingInfo, EventReporter.buildParams(data));
        }
    }
    
    /**
     * Does nothing when no touch handler was created, as with null adData or a failed layout.
     */
    public void attachTouchListener(View view) {
        if (touchEventHandler != null) {
            view.setOnTouchListener(touchEventHandler);
        }
    }
}
