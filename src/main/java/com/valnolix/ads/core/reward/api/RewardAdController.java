/*
 * Drives one rewarded video ad. Both load entry points store the caller's listener in adListener
 * and call startLoad. showAd checks the activity, the exposure state and a RewardContainerHolder
 * it builds lazily, then starts the full-screen video activity by class name and publishes the
 * holder on the ActivityLifecycleMonitor singleton as a RewardSession keyed by uniqueId. destroy
 * runs base cleanup and then clears the holder's layout, while progress updates switch that layout
 * to calculated session time.
 */
package com.valnolix.ads.core.reward.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.valnolix.ads.common.lifecycle.ActivityLifecycleMonitor;
import com.valnolix.ads.common.log.Logger;
import com.valnolix.ads.common.utils.EventReporter;
import com.valnolix.ads.core.AdRequest;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.controller.AdStateListener;
import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.interfaces.ApiExpressAdLoadListener;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.AdErrorCode;
import com.valnolix.ads.core.modle.AdData;
import com.valnolix.ads.core.ui.widget.RewardAdLayout;

/**
 * 激励广告控制器
 */
public final class RewardAdController extends AdController {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Display rotation captured at show time from getRotation, one of Surface.ROTATION_0 to
     * ROTATION_270 (0 to 3).
     */
    public int orientation = 0;
    public Activity videoActivity;

    /**
     * 构造函数
     * @param adData 广告数据
     * @param interactionType 交互类型
     * @param adSlot 广告位配置
     */
    public RewardAdController(AdData adData, int interactionType, ValnoLixAdSlot adSlot) {
        super(adData, interactionType, adSlot);
    }
    
    /**
     * 请求奖励广告
     * @param request 广告请求
     * @param listener 加载监听器
     */
    @Override
    public void requestReward(AdRequest request, ApiExpressAdLoadListener listener) {
        Context context = request.context;
        // The listener must be stored before startLoad, because load callbacks and showAd's error
        // reports both go through adListener.
        this.adListener = listener;
        startLoad();
    }

    /**
     * 请求奖励广告
     * @param stateListener 状态监听器
     */
    @Override
    public void requestRewardWithState(AdStateListener stateListener) {
        // Replaces any listener set by an earlier request, so only the most recent caller receives
        // load and show callbacks.
        this.adListener = stateListener;
        startLoad();
    }
    
    /**
     * 展示激励视频广告
     * @param activity 活动
     * @param uniqueId 广告唯一标识
     */
    @Override
    public void showAd(Activity activity, String uniqueId) {
        // Each early exit below reports through onShowError only when a listener is set; otherwise
        // the failure only reaches the log and nothing is launched.
        if (activity == null) {
            Logger.errorWithCaller("Activity is null");
            AdError error = new AdError.Builder()
                    .fromAdErrorCode(AdErrorCode.RENDER_INVALID_CONTEXT)
                    .build();
            if (this.adListener != null) {
                this.adListener.onShowError(error);
            }
            return;
        }
        
        // 检查广告是否已曝光
        if (exposed) {
            // Once the ad has been exposed, any further showAd call is rejected, so one controller
            // shows its ad a single time.
            Logger.errorWithCaller("Ad had exposed");
            AdError error = new AdError.Builder()
                    .fromAdErrorCode(AdErrorCode.RENDER_HAD_EXPOSED)
                    .build();
            if (this.adListener != null) {
                this.adListener.onShowError(error);
            }
            return;
        }
        
        // 创建容器持有者（如果需要）
        if (expressHolder == null) {
            // Built on the first show and reused on later calls; it captures whatever adListener
            // holds at that moment.
            expressHolder = new RewardContainerHolder(this, adData, adListener, adSlot);
        }
        
        RewardContainerHolder containerHolder = (RewardContainerHolder) expressHolder;
        
        // 检查广告视图是否已初始化
        if (containerHolder.getAdView() == null) {
            // adView stays null when the holder got null adData or its layout could not be
            // created, so that case surfaces here as TEMPLATE_UNKNOWN.
            Logger.errorWithCaller("Ad view is null");
            AdError error = new AdError.Builder()
                    .fromAdErrorCode(AdErrorCode.TEMPLATE_UNKNOWN)
                    .build();
            if (this.adListener != null) {
                this.adListener.onShowError(error);
            }
            return;
        }
        
        // 获取屏幕旋转方向
        orientation = activity.getWindowManager().getDefaultDisplay().getRotation();
        
        // 启动视频Activity
        Intent intent = new Intent();
        // Targets the video activity explicitly inside the host app's package, so that activity
        // must be declared in the app's merged manifest; uniqueId travels as an extra.
        intent.setComponent(new ComponentName(activity.getPackageName(), 
                "com.valnolix.ads.core.ui.ValnoLixVideoActivity"));
        intent.putExtra("uniqueId", uniqueId);
        activity.startActivity(intent);
        
        // 保存会话信息
        ActivityLifecycleMonitor.getInstance().rewardSession = 
                new RewardSession(containerHolder, uniqueId);
        
        // 上报广告事件
        AdData adData = this.adData;
        // Event type 3 is reported only after all three checks pass and the activity and session
        // are set up.
        EventReporter.report(3, adData.trackingInfo, EventReporter.buildParams(adData));
        
        // 启动曝光监测
        if (exposureMonitor != null) {
            // Monitoring runs only when an exposureMonitor exists, and the lifecycle listener is
            // registered before the monitor starts.
            ActivityLifecycleMonitor.getInstance().addListener(lifecycleListener);
            exposureMonitor.start(this.adData, exposureCallback);
        }
    }
    
    /**
     * Rewarded ads do no separate preload; loading happens only through startLoad.
     */
    @Override
    public void preload() {
    }

    @Override
    public void destroy() {
        // Returns at once when destroyed is already set, so repeated destroy calls do no further
        // work.
        if (destroyed) {
            return; // 已销毁，直接返回
        }
        
        // 广告已曝光时的额外处理
        if (exposed) {
            // Exposure-specific cleanup runs before base cleanup, and only for ads that were
            // shown.
            onDestroyAfterExposure();
        }
        
        super.destroy();
        // The holder exists only if showAd got past the activity and exposure checks, hence the
        // null check.
        if (expressHolder != null) {
            expressHolder.clear();
        }
    }

    @Override
    public void onVideoProgress(float current, float total, float ratio) {
        // Base progress handling runs first; the layout then gets calculated session time enabled
        // on every update.
        super.onVideoProgress(current, total, ratio);
        
        // 启用会话时间计算
        if (expressHolder instanceof RewardContainerHolder) {
            RewardContainerHolder holder = (RewardContainerHolder) expressHolder;
            ((RewardAdLayout) holder.adLayout).enableCalculatedSessionTime(true);
        }
    }
}
