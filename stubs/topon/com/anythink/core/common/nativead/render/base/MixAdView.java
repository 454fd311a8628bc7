/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the view of a mixed ad.
 */
package com.anythink.core.common.nativead.render.base;

import android.content.Context;
import android.widget.FrameLayout;

public class MixAdView extends FrameLayout {
    public MixAdView(Context context) {
        super(context);
    }
}
