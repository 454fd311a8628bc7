// Stand-in for JD's (com.jd.ad.sdk) interstitial listener: load, render, exposure, click and close events.
package com.jd.ad.sdk.interstitial;

import android.view.View;

public interface JADInterstitialListener {
    void onLoadSuccess();

    void onLoadFailure(int code, String message);

    void onRenderSuccess(View view);

    void onRenderFailure(int code, String message);

    void onExposure();

    void onClick();

    void onClose();
}
