// Stand-in for JD's (com.jd.ad.sdk) banner listener: load, render, exposure, click and close events.
package com.jd.ad.sdk.banner;

import android.view.View;

public interface JADBannerListener {
    void onLoadSuccess();

    void onLoadFailure(int code, String message);

    void onRenderSuccess(View view);

    void onRenderFailure(int code, String message);

    void onExposure();

    void onClick();

    void onClose();
}
