package com.jalnotra.ad.view.video.mraid.interfaces;

import android.webkit.WebResourceResponse;

import com.jalnotra.ad.view.video.mraid.MraidTouchView;

/**
 * Events of an MRAID page: loaded, expand, close, resize, load error, and its navigations.
 */
public interface MraidListener {
    void mraidViewLoaded(MraidTouchView mraidView);

    void mraidViewExpand(MraidTouchView mraidView);

    void mraidViewClose(MraidTouchView mraidView);

    void loadDataError(int errorType);

    boolean mraidViewResize(MraidTouchView mraidView, int width, int height, int offsetX, int offsetY);

    WebResourceResponse onShouldIntercept(String url);

    boolean onShouldOverride(String url);
}
