package com.talnobex.common.Ilistener;

import android.view.View;

/** Native express (feed) events. */
public interface XAdNativeExpressListener {
    void onAdRequest();

    void onNoAd(String error);

    void onAdDownloadSuccess();

    void onAdDownloadFail(String error);

    void onRenderSuccess(View view, int width, int height);

    void onRenderFailed(String error);

    void onADIsVideo(boolean isVideo);

    void onExposure();

    void onClick();

    void onAdClose();
}
