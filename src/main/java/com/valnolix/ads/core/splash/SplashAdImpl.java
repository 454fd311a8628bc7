/*
 * Holds the per-request state of a splash ad: the listener, showing, destroyed and
 * keepViewOnDestroy flags, next to the loaderManager, eventTracker, adLoader, adReady and planRef
 * it inherits. Load results reach the listener through notifyAdLoaded and notifyNoAd, which drop
 * the result when no listener is set. destroy pushes keepViewOnDestroy to every SplashApiLoader
 * before clearing the loaders, then cancels loading and resets state. isValid is true only with a
 * ready loader, a loaded ad and no show in progress.
 */
package com.valnolix.ads.core.splash;

import com.valnolix.ads.common.log.Logger;
import com.valnolix.ads.core.AdRequest;
import com.valnolix.ads.core.SplashAdBase;
import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;
import com.valnolix.ads.core.splash.api.SplashApiLoader;

import java.util.List;

/**
 * 开屏广告实现
 * 处理开屏广告的加载和展示
 */
public final class SplashAdImpl extends SplashAdBase {

    /** 开屏广告监听器引用 */
    public ValnoLixSplashListener listener;

    /** 展示标记 */
    public boolean showing;
    
    /** 销毁标志 */
    public volatile boolean destroyed;
    
    /** 是否在销毁时保留广告视图 */
    public volatile boolean keepViewOnDestroy = false;

    /**
     * 构造函数
     * @param request 广告请求
     */
    public SplashAdImpl(AdRequest request) {
        super(request);
    }

    @Override
    public void notifyAdLoaded(IValnoLixBiddingAdData adData) {
        // After destroy the listener is null, so a late load result is dropped.
        if (this.listener != null) {
            this.listener.onAdLoaded(adData);
        }
    }
    
    /**
     * 销毁开屏广告，释放资源
     */
    @Override
    public void destroy() {
        // Later calls return at once; SplashAdManager.requestSplashAd clears this flag before a
        // new load.
        if (destroyed) return;
        destroyed = true;
        
        Logger.debugWithCaller("Destroying splash");
        
        // 同步keepViewOnDestroy到所有SplashApiLoader
        syncKeepViewToLoaders();
        
        // 1. 清理加载器管理
        loaderManager.clear();
        
        // 2. 清理事件跟踪器计时
        eventTracker.timestamps.clear();
        
        // 3. 取消加载
        adLoader.cancel();
        
        // 4. 清除监听器引用
        listener = null;
        
        // 5. 重置所有状态
        showing = false;
        // Clearing adReady makes isValid return false until a new load completes.
        adReady = false;
        planRef = null;
    }
    
    /**
     * 同步keepViewOnDestroy状态到所有SplashApiLoader
     */
    public void syncKeepViewToLoaders() {
        try {
            // A null loader list leaves nothing to update.
            List<AdController> loaders = loaderManager.getLoaders();
            if (loaders == null) return;
            
            // Only SplashApiLoader instances take the flag, and it must happen before
            // loaderManager.clear, which is why destroy calls this first.
            for (AdController loader : loaders) {
                if (loader instanceof SplashApiLoader) {
                    ((SplashApiLoader) loader).keepViewOnDestroy = keepViewOnDestroy;
                }
            }
        } catch (Throwable t) {
            // Throwable is caught so destroy can continue its cleanup even if syncing fails.
            Logger.errorWithCaller("syncKeepViewOnDestroyToLoaders error: " + t.getMessage());
        }
    }

    /**
     * 检查广告是否有效
     * @return 如果广告有效则返回true
     */
    @Override
    public boolean isValid() {
        try {
            // 检查是否有可用的广告加载器
            if (loaderManager.getReadyLoader() == null) {
                // With no ready loader the ad counts as invalid even when adReady is set.
                return false;
            }
            
            // 检查广告是否未展示但已加载
            return !showing && adReady;
        } catch (Exception e) {
            // Any exception during the check is treated as an invalid ad.
            Logger.errorWithCaller("Error checking validity");
            return false;
        }
    }

    @Override
    public void notifyNoAd(AdError error) {
        if (this.listener != null) {
            this.listener.onNoAd(error);
        }
    }
    
}
