/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the shake-to-click part of a mixed ad, and the size of its shake view.
 */
package com.anythink.core.common.inner.mixad.shake;

import android.content.Context;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.inner.mixad.model.MixAdSetting;
import com.anythink.core.common.nativead.ViewSize;

public class NativeAdShakeHandler {
    private final Context context;
    private final BaseAd baseAd;
    private final MixAdSetting setting;

    public NativeAdShakeHandler(Context context, BaseAd baseAd, MixAdSetting setting) {
        this.context = context;
        this.baseAd = baseAd;
        this.setting = setting;
    }

    /** The shake view's size: the given width and height, each kept within maxSize when one is given. */
    public ViewSize getViewSize(int width, int height, ViewSize maxSize) {
        if (maxSize == null) return new ViewSize(width, height);
        return new ViewSize(Math.min(width, maxSize.width), Math.min(height, maxSize.height));
    }
}
