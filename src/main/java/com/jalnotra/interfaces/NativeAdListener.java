package com.jalnotra.interfaces;

import android.view.View;

/**
 * Events of the SDK's own native view: rendered, shown, clicked, closed, detached and the video's
 * report points (1 start, 2 middle, 3 end).
 */
public interface NativeAdListener {
    void onNativeViewRendered(String adId, View view);

    void onNativeViewRenderFailed(String adId, String error);

    void onNativeViewDisplayed(String adId, View view);

    void onNativeViewClicked(String adId, View view);

    void onNativeViewClosed(View view);

    void onNativeViewDetached(View view);

    void onNativeVideoReportPoint(View view, int point);
}
