/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * under this name the factory extends the listener of an ad's native events
 * (BaseAd.setNativeEventListener).
 */
package com.anythink.core.common.base;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNetworkConfirmInfo;

public abstract class Md5Utils {
    public abstract void onAdImpressed();

    public abstract void onAdClicked(View view);

    public abstract void onAdVideoStart();

    public abstract void onDeeplinkCallback(boolean success);

    public abstract void onDownloadConfirmCallback(Context context, View view, ATNetworkConfirmInfo networkConfirmInfo);
}
