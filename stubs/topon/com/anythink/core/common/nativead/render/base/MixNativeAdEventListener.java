/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the app side's listener of a mixed ad's events.
 */
package com.anythink.core.common.nativead.render.base;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNetworkConfirmInfo;

public interface MixNativeAdEventListener {
    void onAdImpressed();

    void onAdClicked(View view);

    void onAdVideoStart();

    void onAdVideoEnd();

    void onVideoError(String code, String desc);

    void onClose();

    void onDeeplinkCallback(boolean success);

    void onDownloadConfirmCallback(Context context, View view, ATNetworkConfirmInfo networkConfirmInfo);
}
