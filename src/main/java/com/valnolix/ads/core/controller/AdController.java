package com.valnolix.ads.core.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valnolix.ads.common.lifecycle.ActivityLifecycleMonitor;
import com.valnolix.ads.common.lifecycle.LifecycleListener;
import com.valnolix.ads.common.utils.EventReporter;
import com.valnolix.ads.common.utils.ImageLoadCallback;
import com.valnolix.ads.common.utils.ImageLoader;
import com.valnolix.ads.common.utils.MainThread;
import com.valnolix.ads.core.AdRequest;
import com.valnolix.ads.core.ValnoLixAdSdk;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.interfaces.ApiExpressAdLoadListener;
import com.valnolix.ads.core.interfaces.ApiExpressContainerHolder;
import com.valnolix.ads.core.modle.AdData;
import com.valnolix.ads.core.modle.AdRenderConfig;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;
import com.valnolix.ads.core.ui.widget.AbsExpressContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives one loaded ad: caches its image, renders its layout, watches its exposure, reports its
 * events (3 shown, 2 clicked, 20 won, 21 lost) and tells its owner through adListener.
 */
public class AdController implements IValnoLixBiddingAdData {
    public static final int EVENT_SHOW = 3;
    public static final int EVENT_CLICK = 2;
    public static final int EVENT_WIN = 20;
    public static final int EVENT_LOSS = 21;

    public final AdData adData;
    public final int interactionType;
    public final ValnoLixAdSlot adSlot;
    public ApiExpressAdLoadListener adListener;
    public ApiExpressContainerHolder expressHolder;
    public AdRenderConfig renderConfig = new AdRenderConfig();
    public final ExposureMonitor exposureMonitor = new ExposureMonitor();
    public final Runnable exposureCallback = this::onExposed;
    public final LifecycleListener lifecycleListener = new LifecycleListener() {
        public void onForeground() {
            if (expressHolder != null && expressHolder.adLayout != null) expressHolder.adLayout.onResume();
        }

        public void onBackground() {
            if (expressHolder != null && expressHolder.adLayout != null) expressHolder.adLayout.onPause();
        }
    };
    public View adView;
    public volatile boolean loaded;
    public volatile boolean exposed;
    public volatile boolean destroyed;

    public AdController(AdData adData, int interactionType, ValnoLixAdSlot adSlot) {
        this.adData = adData;
        this.interactionType = interactionType;
        this.adSlot = adSlot;
    }

    public void requestReward(AdRequest request, ApiExpressAdLoadListener listener) {
        this.adListener = listener;
        startLoad();
    }

    public void requestRewardWithState(AdStateListener stateListener) {
        this.adListener = stateListener;
        startLoad();
    }

    /** Caches the ad's image (if any), then tells the owner the ad is loaded. */
    public void startLoad() {
        if (TextUtils.isEmpty(adData.imgUrl)) {
            MainThread.handler.post(this::onMaterialReady);
            return;
        }
        ImageLoader.getInstance().loadImage(adData.imgUrl, new ImageLoadCallback() {
            public void onSuccess(Bitmap bitmap) { onMaterialReady(); }
            public void onGifLoaded(byte[] bytes) { onMaterialReady(); }
            public void onError(Exception e) { onMaterialReady(); }
        });
    }

    private void onMaterialReady() {
        if (destroyed) return;
        loaded = true;
        if (adListener != null) adListener.onAdLoaded(this);
        if (adListener instanceof AdStateListener) ((AdStateListener) adListener).onVideoCached();
    }

    public void showAd(Activity activity, String uniqueId) {
        showInContainer(activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content));
    }

    public void preload() {
        startLoad();
    }

    /** The ad's layout, made once, with its exposure watched from now on. */
    public View render() {
        if (expressHolder == null) {
            expressHolder = new ApiExpressContainerHolder(adData, adListener, adSlot);
            expressHolder.setLayout(new AbsExpressContainer(ValnoLixAdSdk.getAppContext(), adData, this));
            registerAdView(expressHolder.getAdView());
            exposureMonitor.start(adData, exposureCallback);
        }
        return expressHolder.adLayout.getRoot();
    }

    public void showInContainer(ViewGroup container) {
        if (container == null) return;
        render();
        expressHolder.addViewToContainer(container);
        EventReporter.report(EVENT_SHOW, adData.trackingInfo, EventReporter.buildParams(adData));
    }

    public void registerAdView(View view) {
        adView = view;
    }

    public void onActivityAttached() {
        if (expressHolder != null && expressHolder.adLayout != null) expressHolder.adLayout.start();
    }

    public void onVideoProgress(float current, float total, float ratio) {
    }

    public void onExposed() {
        if (exposed || destroyed) return;
        exposed = true;
        if (adListener != null) adListener.onAdPresent();
    }

    /** A click: reported with the touch points, then the landing page opens. */
    public void onAdClick() {
        if (destroyed) return;
        Map<String, String> params = EventReporter.buildParams(adData);
        if (expressHolder != null) params.putAll(expressHolder.clickTrackingEvent);
        EventReporter.report(EVENT_CLICK, adData.trackingInfo, params);
        if (adListener != null) adListener.onAdClicked();
        if (!TextUtils.isEmpty(adData.landingUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adData.landingUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                ValnoLixAdSdk.getAppContext().startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    public void onAdClose() {
        if (expressHolder != null) expressHolder.clear();
        release();
        if (adListener != null) adListener.onAdDismissed();
    }

    public void onDestroyAfterExposure() {
        exposureMonitor.stop();
    }

    public void release() {
        exposureMonitor.stop();
        if (ActivityLifecycleMonitor.instance != null) ActivityLifecycleMonitor.instance.listeners.remove(lifecycleListener);
    }

    public void reset() {
        adView = null;
    }

    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        release();
    }

    @Override
    public long getEcpm() {
        return adData.price;
    }

    @Override
    public void notifyWin(double price) {
        Map<String, String> params = EventReporter.buildParams(adData);
        params.put("__PRICE__", String.valueOf(price));
        EventReporter.report(EVENT_WIN, adData.trackingInfo, params);
    }

    @Override
    public void notifyLoss(double price, LOSS_REASON reason, String winnerId) {
        Map<String, String> params = EventReporter.buildParams(adData);
        params.put("__PRICE__", String.valueOf(price));
        params.put("__REASON__", reason.name());
        EventReporter.report(EVENT_LOSS, adData.trackingInfo, params);
    }

    /** Checks every 200 ms whether half of the registered ad view is on screen, then calls back once. */
    public class ExposureMonitor {
        private Runnable callback;
        private final Runnable check = this::check;

        public void start(AdData data, Runnable callback) {
            this.callback = callback;
            MainThread.handler.removeCallbacks(check);
            MainThread.handler.post(check);
        }

        public void stop() {
            MainThread.handler.removeCallbacks(check);
        }

        private void check() {
            if (exposed || destroyed) return;
            View v = adView;
            Rect r = new Rect();
            long area = v == null ? 0 : (long) v.getWidth() * v.getHeight();
            if (v != null && v.isShown() && area > 0 && v.getGlobalVisibleRect(r) && (long) r.width() * r.height() * 2 >= area) {
                callback.run();
                return;
            }
            MainThread.handler.postDelayed(check, 200);
        }
    }
}
