package com.talnobex.common.Ilistener;

import android.view.View;

/** Native express (feed) events. */
public interface XAdNativeExpressListener extends XAdInterstitialListener {
    void onRenderSuccess(View view, int width, int height);

    void onRenderFailed(String error);

    void onADIsVideo(boolean isVideo);
}
