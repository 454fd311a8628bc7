package com.welbetia.sdk.api.natives;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.core.ad.AdErrorInfo;
import com.welbetia.sdk.l0.AdEntity;
import com.welbetia.sdk.net.HxAdServer;
import com.welbetia.sdk.r0.UnifiedNativeAd;
import com.welbetia.sdk.util.ThreadDispatcher;

import java.util.ArrayList;
import java.util.List;

/** A native (feed) load: its answer is one response per ad; the first ad backs this object's calls. */
public class HXNativeAd {
    public final Context context;
    public final HXNativeAdRequest request;
    public final HXNativeAdListener listener;
    public UnifiedNativeAd nativeAd;

    public HXNativeAd(Context context, HXNativeAdRequest request, HXNativeAdListener listener) {
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        ThreadDispatcher.Holder.INSTANCE.postOnMain(() -> {
            if (request == null || TextUtils.isEmpty(request.getSlotId())) {
                listener.onAdLoadError(AdError.newInstance(AdErrorInfo.ERROR_PARAM));
                return;
            }
            List<AdEntity> ads = HxAdServer.request(request, "feed", context.getResources().getDisplayMetrics().density);
            if (ads == null || ads.isEmpty()) {
                listener.onAdLoadError(AdError.newInstance(AdErrorInfo.ERROR_NO_AD));
                return;
            }
            List<HXNativeAdResponse> responses = new ArrayList<>();
            for (AdEntity ad : ads) {
                UnifiedNativeAd unified = new UnifiedNativeAd(context, ad, request);
                if (responses.isEmpty()) nativeAd = unified;
                responses.add(new HXNativeAdResponse(context, ad, unified));
            }
            listener.onAdLoadSuccess(responses);
        }, 0);
    }

    public HXNativeAdRequest getRequest() {
        return request;
    }

    public AdEntity getAdm() {
        return nativeAd == null ? null : nativeAd.entity;
    }

    public View getExpressAdView() {
        return nativeAd == null ? null : nativeAd.getExpressAdView();
    }

    public void setInteractionListener(HXNativeAdInteractionListener listener) {
        if (nativeAd != null) nativeAd.setInteractionListener(listener);
    }

    public boolean isReady() {
        return nativeAd != null && nativeAd.isReady();
    }

    public double getECPM() {
        return nativeAd == null ? 0 : nativeAd.getECPM();
    }

    public void win(double price) {
        if (nativeAd != null) nativeAd.win(price);
    }

    public void loss(double price) {
        if (nativeAd != null) nativeAd.loss(price, 0, "");
    }

    public void destroy() {
        if (nativeAd != null) nativeAd.destroyUnifiedView();
    }
}
