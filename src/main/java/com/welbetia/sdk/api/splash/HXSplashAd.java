package com.welbetia.sdk.api.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.HXAdBase;
import com.welbetia.sdk.api.natives.HXNativeAdRequest;
import com.welbetia.sdk.core.ad.AdErrorInfo;
import com.welbetia.sdk.nativead.NativeExpressView;
import com.welbetia.sdk.net.HxAdServer;
import com.welbetia.sdk.util.ThreadDispatcher;

/** A splash: shown in the given container for SHOW_MILLIS, or until skipped. */
public class HXSplashAd extends HXAdBase<HXSplashAdRequest> {
    public static final long SHOW_MILLIS = 5000;

    public final HXSplashAdListener listener;
    public HXSplashAdInteractionListener interactionListener;
    public NativeExpressView view;
    private final Runnable timeUp = this::close;

    public HXSplashAd(Context context, HXSplashAdRequest request, HXSplashAdListener listener) {
        super(context, request, "splash");
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> listener.onAdLoadSuccess(this), listener::onAdLoadError);
    }

    public void setInteractionListener(HXSplashAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showAd(ViewGroup container) {
        if (!isReady() || container == null) {
            if (interactionListener != null) interactionListener.onAdShowError(AdError.newInstance(AdErrorInfo.ERROR_NOT_READY));
            return;
        }
        shown = true;
        HXNativeAdRequest viewRequest = new HXNativeAdRequest.Builder().setSlotId(request.getSlotId()).setMute(request.isMute()).build();
        view = new NativeExpressView(context);
        view.render(entity, viewRequest, this::click, this::skip);
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        HxAdServer.report("show", entity, entity.price);
        if (interactionListener != null) interactionListener.onAdShow();
        ThreadDispatcher.Holder.INSTANCE.postOnMain(timeUp, SHOW_MILLIS);
    }

    private void click() {
        HxAdServer.report("click", entity, entity.price);
        if (interactionListener != null) interactionListener.onAdClick();
    }

    private void skip() {
        if (interactionListener != null) interactionListener.onAdSkip();
        close();
    }

    private void close() {
        if (view == null) return;
        ThreadDispatcher.Holder.INSTANCE.removeOnMain(timeUp);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        if (interactionListener != null) interactionListener.onAdClose();
    }

    @Override
    public void destroy() {
        super.destroy();
        ThreadDispatcher.Holder.INSTANCE.removeOnMain(timeUp);
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
