package com.welbetia.sdk.api.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.HXAdBase;
import com.welbetia.sdk.core.ad.AdErrorInfo;
import com.welbetia.sdk.interstitial.InterstitialExpressView;
import com.welbetia.sdk.net.HxAdServer;
import com.welbetia.sdk.ui.WebActivityV4;

/** An interstitial: its template over the activity's content, on a dimmed layer, until closed. */
public class HXInterstitialAd extends HXAdBase<HXInterstitialAdRequest> {
    public final HXInterstitialAdListener listener;
    public HXInterstitialAdInteractionListener interactionListener;
    public FrameLayout layer;

    public HXInterstitialAd(Context context, HXInterstitialAdRequest request, HXInterstitialAdListener listener) {
        super(context, request, "interstitial");
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> listener.onAdLoadSuccess(this), listener::onAdLoadError);
    }

    public void setInteractionListener(HXInterstitialAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showAd(Activity activity) {
        if (!isReady() || activity == null) {
            if (interactionListener != null) interactionListener.onAdShowError(AdError.newInstance(AdErrorInfo.ERROR_NOT_READY));
            return;
        }
        shown = true;
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.argb(160, 0, 0, 0));
        layer.setClickable(true);
        InterstitialExpressView view = new InterstitialExpressView(activity);
        view.render(entity, request, () -> click(activity), this::close);
        layer.addView(view, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.CENTER));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer, new ViewGroup.LayoutParams(-1, -1));
        HxAdServer.report("show", entity, entity.price);
        if (interactionListener != null) interactionListener.onAdShow();
    }

    private void click(Activity activity) {
        HxAdServer.report("click", entity, entity.price);
        if (interactionListener != null) interactionListener.onAdClick();
        activity.startActivity(new Intent(activity, WebActivityV4.class).putExtra("url", entity.landingUrl).putExtra("title", entity.getTitle()));
    }

    private void close() {
        if (layer == null) return;
        if (layer.getParent() instanceof ViewGroup) ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (interactionListener != null) interactionListener.onAdClose();
    }
}
