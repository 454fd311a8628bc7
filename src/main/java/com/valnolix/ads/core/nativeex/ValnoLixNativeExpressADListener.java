package com.valnolix.ads.core.nativeex;

import android.view.View;

import com.valnolix.ads.core.modle.AdError;

/** A rendered native express ad's events. */
public interface ValnoLixNativeExpressADListener {
    void onRenderSuccess(View view);

    void onRenderFail(AdError error);

    void onAdPresent();

    void onAdClicked();

    void onAdClosed(View view);
}
