package com.fl.saas.adx.base.interfaces;

import android.view.View;

import com.fl.saas.adx.base.exception.FLError;

/** Events of an FL banner. */
public interface AdViewBannerListener {
    void onReceived(View view);

    void onAdExposure();

    void onAdClick(String adDesc);

    void onClosed();

    void onAdFailed(FLError error);
}
