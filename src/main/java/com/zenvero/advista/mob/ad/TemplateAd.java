package com.zenvero.advista.mob.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zenvero.advista.entity.BidRequestEntity;
import com.zenvero.advista.entity.BidResponseEntity;
import com.zenvero.advista.log.ALog;
import com.zenvero.advista.log.LogUtils;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.mob.ad.listener.RewardAdListener;
import com.zenvero.advista.mob.ad.listener.RewardInfo;
import android.view.View;
import android.widget.FrameLayout;
import com.zenvero.advista.mob.view.PopupAdView;
import com.zenvero.advista.mob.view.TemplateAdView;
import com.zenvero.advista.net.AdvistaServer;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.util.SdkGuard;
import com.zenvero.advista.web.WebActivity;

import java.lang.ref.WeakReference;

/**
 * One template ad of a slot: it loads its data from the ad server, waits unshown in
 * AdUnshownLruCache until it is shown or expires, renders its view into a container, reports the
 * exposure, runs the countdown of full-screen scenes and closes. Splash and reward ads use this
 * class itself (a full-screen view); feeds and interstitials have their own subclasses.
 */
public class TemplateAd {
    public static final int ERROR_NO_AD = 40001;
    public static final int ERROR_WIDTH = 40002;
    public static final int ERROR_NOT_READY = 40003;
    public static final int ERROR_RENDER = 40004;

    public final Context context;
    public final String adId;
    public final BidRequestEntity.SpaceScene scene;
    public final AdLoadParams viewConfig;
    public final AdListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LogDataProxy logData;
    public final AdControllerProxy adControllerProxy = new AdControllerProxy();

    public Activity activity;
    public WeakReference<Activity> activityRef;
    public ViewGroup container;
    public TemplateAdView adView;
    public volatile AdDataProxy adData;
    public int containerWidth;
    public long exposureDelay = 1000;
    /** Set while the request is on its way. */
    public volatile boolean isBusy;
    /** Set once the ad is closed or expired. */
    public volatile boolean isDone;
    public boolean isShown;
    public boolean isExposed;
    public boolean countDownContinue;
    public boolean paused;
    public int remainingSeconds;
    private boolean renderFailed;
    private Application.ActivityLifecycleCallbacks lifecycle;

    public TemplateAd(Context context, String adId, BidRequestEntity.SpaceScene scene, AdLoadParams params, AdListener listener) {
        this.context = context;
        this.adId = adId;
        this.scene = scene;
        this.viewConfig = params;
        this.listener = listener;
        this.containerWidth = params.width;
        this.logData = new LogDataProxy(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
            activityRef = new WeakReference<>(activity);
        }
    }

    /** Asks the ad server for the slot; the answer comes on the main thread. */
    public void load() {
        isBusy = true;
        logData.startTime = System.currentTimeMillis();
        if (!checkWidth()) {
            isBusy = false;
            listener.onLoadError(ERROR_WIDTH, "container width too small");
            return;
        }
        final BidRequestEntity request = new BidRequestEntity();
        request.sposId = adId;
        request.scene = scene;
        request.userId = viewConfig.userId;
        request.extraInfo = viewConfig.extraInfo;
        request.width = viewConfig.width;
        request.height = viewConfig.height;
        request.appPackage = context.getPackageName();
        handler.post(() -> onResponse(AdvistaServer.bid(request)));
    }

    public void onResponse(BidResponseEntity response) {
        isBusy = false;
        if (!AdDataUtil.isValid(response)) {
            listener.onLoadError(response == null ? ERROR_NO_AD : response.code, response == null ? "no ad" : response.msg);
            return;
        }
        adData = new AdDataProxy(adId, response);
        logData.fillLogData(adData);
        LogUtils.report(logData.buildBidLog());
        listener.onAdLoaded(this);
        BidResponseEntity.SlotDataBean slot = AdDataUtil.getSlotData(response);
        AdUnshownLruCache.instance.registerCallbacks(context);
        AdUnshownLruCache.instance.putEntry(new AdUnshownLruCache.TemplateAdEntry(this), slot == null ? 0 : slot.expireSeconds * 1000L);
        listener.onResourceReady();
    }

    public boolean isReady() {
        return adData != null && !isBusy && !isDone && !isShown;
    }

    public boolean checkWidth() {
        return true;
    }

    public void show(Activity activity, ViewGroup container) {
        showInActivity(activity, container);
    }

    public void showInContainer(ViewGroup container) {
        showInActivity(null, container);
    }

    public void showInActivity(Activity act, ViewGroup container) {
        if (act != null) {
            activity = act;
            activityRef = new WeakReference<>(act);
        }
        if (!isReady()) {
            listener.onShowError(ERROR_NOT_READY, "ad not ready");
            return;
        }
        AdUnshownLruCache.instance.removeEntry(new AdUnshownLruCache.TemplateAdEntry(this));
        this.container = container;
        isShown = true;
        renderView(this);
        if (adView == null) {
            if (!renderFailed) onRenderFail();
            return;
        }
        watchLifecycle();
        onVisible();
        remainingSeconds = scene == BidRequestEntity.SpaceScene.feeds ? 0 : adData.getDuration();
        if (remainingSeconds > 0) {
            adView.setCountDown(remainingSeconds);
            handler.postDelayed(this::tick, 1000);
        }
    }

    /** The plain full-screen template view over the container. */
    public void renderView(TemplateAd ad) {
        Activity act = activity != null ? activity : activityRef != null ? activityRef.get() : null;
        if (adData == null || container == null || !SdkGuard.isActivityAlive(act)) return;
        adView = new PopupAdView(act, container, adData, viewConfig, ad);
    }

    public void onRenderFail() {
        renderFailed = true;
        listener.onAdExposureFailed(ERROR_RENDER, "render fail");
    }

    /** Full-screen scenes are seen once their view is up; feeds check the screen themselves. */
    public void onVisible() {
        if (scene != BidRequestEntity.SpaceScene.feeds) reportExposure();
    }

    public void reportExposure() {
        if (isExposed || isDone) return;
        isExposed = true;
        ALog.log("exposure " + adId);
        LogUtils.report(logData.buildFullLog());
        listener.onAdExposure();
    }

    public void tick() {
        if (isDone) return;
        if (!paused) {
            remainingSeconds--;
            adView.setCountDown(remainingSeconds);
        }
        if (remainingSeconds > 0) {
            handler.postDelayed(this::tick, 1000);
            return;
        }
        BidResponseEntity.SlotDataBean slot = AdDataUtil.getSlotData(adData.response);
        if (scene == BidRequestEntity.SpaceScene.reward && listener instanceof RewardAdListener) {
            ((RewardAdListener) listener).onRewardVerify(new RewardInfo(true, viewConfig.userId, viewConfig.extraInfo));
        } else if (scene == BidRequestEntity.SpaceScene.splash || slot != null && slot.autoClose) {
            closeAd();
        }
    }

    /** The close (or skip) button: before the countdown ends it skips the ad. */
    public void onCloseClick() {
        if (remainingSeconds > 0) listener.onAdSkipped();
        closeAd();
    }

    public void onAdClick() {
        if (isDone) return;
        listener.onAdClicked();
        LogUtils.report(logData.buildClickLog());
        applyBehavior();
    }

    /** Opens the ad's deeplink, or else its landing page. */
    public void applyBehavior() {
        Activity act = activity != null ? activity : activityRef != null ? activityRef.get() : null;
        if (act == null || adData == null) return;
        String deeplink = adData.getDeeplink();
        if (!TextUtils.isEmpty(deeplink)) {
            try {
                act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)));
                return;
            } catch (Throwable e) {
                LogUtils.error("TemplateAd", e);
            }
        }
        WebActivity.start(act, adData.getLandingPage());
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void closeAd() {
        if (isDone) return;
        isDone = true;
        handler.removeCallbacksAndMessages(null);
        AdUnshownLruCache.instance.removeEntry(new AdUnshownLruCache.TemplateAdEntry(this));
        if (lifecycle != null && activity != null) activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycle);
        if (adView != null) adView.remove();
        adView = null;
        if (isShown) listener.onAdClosed();
    }

    public void expire() {
        ALog.log("expire " + adId);
        isDone = true;
        adData = null;
    }

    private void watchLifecycle() {
        if (activity == null) return;
        lifecycle = new Application.ActivityLifecycleCallbacks() {
            public void onActivityPaused(Activity a) { if (a == activity) onPause(); }
            public void onActivityResumed(Activity a) { if (a == activity) onResume(); }
            public void onActivityDestroyed(Activity a) { if (a == activity) closeAd(); }
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        };
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycle);
    }

    /** What the host's loaders hold: readiness, price, show and close. */
    public class AdControllerProxy {
        public boolean isReady() {
            return TemplateAd.this.isReady();
        }

        public int getEcpm() {
            return adData == null ? 0 : AdDataUtil.getEcpm(adData.response);
        }

        /** Shows over the whole content of the activity the ad was loaded for. */
        public void showAd() {
            Activity act = activity != null ? activity : activityRef != null ? activityRef.get() : null;
            showAd(act == null ? null : (ViewGroup) act.findViewById(android.R.id.content));
        }

        public void showAd(ViewGroup container) {
            show(activity, container);
        }

        /** The ad's view: a feed renders into a holder of its own, which the host places. */
        public View getAdView() {
            if (adView == null && !isShown) showInContainer(new FrameLayout(context));
            return adView == null ? null : container;
        }

        public void closeAd() {
            TemplateAd.this.closeAd();
        }
    }
}
