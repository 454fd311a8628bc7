package com.fl.saas.adx.api.mixNative;

import android.content.Context;
import android.widget.FrameLayout;

/** The container an FL native ad is rendered into. */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
