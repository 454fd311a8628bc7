// Stand-in for the TopOn (AnyThink) SDK: the container a native ad is rendered into (NativeAd.renderAdContainer fills it).
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;

public class ATNativeAdView extends android.widget.FrameLayout {
    public ATNativeAdView(Context context) { super(context); }

    public ATNativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void destory() { removeAllViews(); }
}
