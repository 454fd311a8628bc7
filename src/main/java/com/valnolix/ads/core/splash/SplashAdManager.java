/*
 * Public splash entry point, backed by one SplashAdImpl created in init. Calls are expected in the
 * order init, request (plain or bidding), then showSplashAd; each refuses to work before init or
 * after release. Both request paths reset the listener, planRef and the notified flag and then
 * start a load with a SplashLoadCallback. The bidding path needs a positive biddingTokenTime and
 * zeroes it on every parse attempt. showSplashAd shows through the loader picked by loaderManager.
 */
package com.valnolix.ads.core.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.valnolix.ads.common.log.Logger;
import com.valnolix.ads.core.AdRequest;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.SplashAdManagerBase;
import com.valnolix.ads.core.bidding.BiddingException;
import com.valnolix.ads.core.bidding.BiddingManager;
import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.AdErrorCode;
import com.valnolix.ads.core.modle.BiddingRequest;

/**
 * 开屏广告管理器实现
 */
public final class SplashAdManager extends SplashAdManagerBase {


    @Override
    public void init(Context context, ValnoLixAdSlot adSlot) {
        AdRequest request = new AdRequest(context, adSlot);
        provider = new SplashAdImpl(request);
        // Marks the manager ready; the other entry points check this flag together with released.
        initialized = true;
    }

    public void showSplashAd(ViewGroup container) {
        if (!initialized || released) {
            // Only logged: no listener is called when the manager is not ready.
            Logger.logError("SplashAdManager", "广告管理器未初始化或已销毁");
            return;
        }
        if (provider == null) {
            return;
        }
        SplashAdImpl adImpl = (SplashAdImpl) provider;
        Logger.debugWithCaller("execute show splash ad");
        // When no loader can show, the listener gets a TIMEOUT show error.
        if (!adImpl.loaderManager.canShow()) {
            if (adImpl.listener != null) {
                adImpl.listener.onShowError(new AdError.Builder().fromAdErrorCode(AdErrorCode.TIMEOUT).build());
            }
            return;
        }
        // 记录展示开始时间
        adImpl.eventTracker.timestamps.put("show_start", System.currentTimeMillis());
        Logger.debugWithCaller("开始展示广告");
        // 与加载流程同步
        synchronized (adImpl.loaderManager.lock) {
        }
        // The empty synchronized block just above waits for any thread holding loaderManager.lock
        // to let go, so the loader to show is chosen after an in-flight load step finishes.
        AdController current = adImpl.loaderManager.getLoaderToShow();
        if (current != null) {
            current.showInContainer(container);
        }
    }

    public void requestSplashAd(ValnoLixSplashListener listener) {
        if (!initialized || released) {
            // An unready manager answers the listener with an UNKNOWN no-ad error.
            callbackError(listener);
            return;
        }
        if (provider == null) {
            return;
        }
        SplashAdImpl adImpl = (SplashAdImpl) provider;
        if (adImpl.destroyed) {
            // A destroyed provider is made usable again; destroy nulled the listener, which is set
            // anew below.
            adImpl.destroyed = false;
        }
        adImpl.listener = listener;
        adImpl.planRef = null;
        // Resetting notified allows exactly one no-ad notification for this request, through
        // compareAndSet.
        adImpl.notified.set(false);

        adImpl.adLoader.load(new SplashLoadCallback(adImpl));
    }

    public String getBiddingToken() {
        // Returns null when the manager is not ready or has no provider.
        if (!initialized || released || provider == null) {
            return null;
        }
        return ((SplashAdImpl) provider).getBiddingToken();
    }

    public void requestBiddingSplashAd(String bidResult, ValnoLixSplashListener listener) {
        if (!initialized || released) {
            callbackError(listener);
            return;
        }
        if (provider == null) {
            return;
        }
        SplashAdImpl adImpl = (SplashAdImpl) provider;
        adImpl.listener = listener;
        adImpl.planRef = null;
        adImpl.notified.set(false);

        // A non-positive value means no token is ready; both branches below set it to 0, so with
        // no change in between a second call ends here with BIDDING_NOT_READY.
        if (adImpl.biddingTokenTime <= 0) {
            if (listener != null && adImpl.notified.compareAndSet(false, true)) {
                listener.onNoAd(new AdError.Builder().fromAdErrorCode(AdErrorCode.BIDDING_NOT_READY).build());
            }
            return;
        }
        try {
            BiddingRequest request = BiddingManager.parseBidResult(bidResult, adImpl.request.adSlot);
            // The token is consumed as soon as parsing succeeds, before loading starts.
            adImpl.biddingTokenTime = 0;
            adImpl.adLoader.loadWithBidding(request, new SplashLoadCallback(adImpl));
        } catch (BiddingException ex) {
            // A parse failure consumes the token too and reports the exception's own error code.
            adImpl.biddingTokenTime = 0;
            if (listener != null && adImpl.notified.compareAndSet(false, true)) {
                listener.onNoAd(new AdError.Builder().fromAdErrorCode(ex.errorCode).build());
            }
        }
    }

    /**
     * Used only when the manager is not initialized or already released.
     */
    private void callbackError(ValnoLixSplashListener listener) {
        if (listener != null) {
            listener.onNoAd(new AdError.Builder().fromAdErrorCode(AdErrorCode.UNKNOWN).build());
        }
    }
}
