package com.zenvero.advista.mob.ad.listener;

import com.zenvero.advista.mob.ad.TemplateAd;

/** Events of one template ad: load, resources ready, exposure, click, skip, close and the failures. */
public interface AdListener {
    void onAdLoaded(TemplateAd ad);

    void onResourceReady();

    void onLoadError(int code, String message);

    void onAdExposure();

    void onAdExposureFailed(int code, String message);

    void onShowError(int code, String message);

    void onAdClicked();

    void onAdSkipped();

    void onAdClosed();
}
