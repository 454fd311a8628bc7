/*
 * Stand-in for the TopOn (AnyThink) SDK: a loaded native ad, taken out of ATNative. It renders its
 * content into the caller's ATNativeAdView (the network's media view for an express ad, the
 * caller's self-render view otherwise) and passes the ad's events on. TopOn's own ad binds the
 * prepared views itself: impression once the view is on screen, a click on a click or CTA view,
 * the close view as a dislike; a custom network's ad binds them in its own prepare.
 */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final ATAdInfo adInfo;
    private final CustomNativeAd ad;
    private final boolean own;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATAdRevenueListener revenueListener;
    private ATAppDownloadListener downloadListener;
    private ATNativeAdView view;
    private boolean impressed;

    public NativeAd(ATAdInfo adInfo, CustomNativeAd ad, boolean own) {
        this.adInfo = adInfo;
        this.ad = ad;
        this.own = own;
        ad.setHostEvents(this::onEvent);
    }

    private void onEvent(String event) {
        switch (event) {
            case "impression":
                if (impressed) return;
                impressed = true;
                if (eventListener != null) eventListener.onAdImpressed(view, adInfo);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(adInfo);
                break;
            case "click":
                if (eventListener != null) eventListener.onAdClicked(view, adInfo);
                break;
            case "dislike":
                if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, adInfo);
                break;
            case "videoStart":
                if (eventListener != null) eventListener.onAdVideoStart(view);
                break;
            case "videoEnd":
                if (eventListener != null) eventListener.onAdVideoEnd(view);
                break;
            default:
        }
    }

    public ATAdInfo getAdInfo() { return adInfo; }

    public boolean isNativeExpress() { return ad.isNativeExpress(); }

    public ATNativeMaterial getAdMaterial() { return ad; }

    /** Puts the ad's content into the view: the media view of an express ad, else the self-render view, inside the network's own container when it has one. */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        this.view = view;
        if (view == null) return;
        View content = ad.isNativeExpress() ? ad.getAdMediaView() : selfRenderView;
        ViewGroup box = ad.getCustomAdContainer();
        if (content != null && box != null && content != box) {
            detach(content);
            box.removeAllViews();
            box.addView(content);
            content = box;
        }
        if (selfRenderView != null && selfRenderView != content && selfRenderView.getParent() == view) view.removeView(selfRenderView);
        if (content != null && content.getParent() != view) {
            detach(content);
            view.addView(content);
        }
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo info) {
        if (view != null) this.view = view;
        if (!own) {
            ad.prepare(view, info);
            return;
        }
        if (info != null) {
            List<View> clicks = new ArrayList<>(info.getClickViewList() == null ? List.of() : info.getClickViewList());
            if (info.getCtaView() != null) clicks.add(info.getCtaView());
            for (View v : clicks) if (v != null) v.setOnClickListener(x -> ad.notifyAdClicked());
            if (info.getCloseView() != null) info.getCloseView().setOnClickListener(x -> ad.notifyAdDislikeClick());
        }
        if (view == null) return;
        if (view.isAttachedToWindow()) {
            ad.notifyAdImpression();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    ad.notifyAdImpression();
                }

                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }
    }

    public void setNativeEventListener(ATNativeEventExListener listener) { eventListener = listener; }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) { dislikeListener = listener; }

    public void setAdRevenueListener(ATAdRevenueListener listener) { revenueListener = listener; }

    /** Download states of an app-download ad (none of the stand-in's own ads is one). */
    public void setAdDownloadListener(ATAppDownloadListener listener) { downloadListener = listener; }

    public void destory() {
        ad.destroy();
        eventListener = null;
        dislikeListener = null;
        revenueListener = null;
        downloadListener = null;
        if (view != null) view.removeAllViews();
    }
}
