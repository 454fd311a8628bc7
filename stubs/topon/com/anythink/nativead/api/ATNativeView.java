// Stand-in for the TopOn (AnyThink) SDK: the native ad container as layouts name it.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;

public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context) { super(context); }

    public ATNativeView(Context context, AttributeSet attrs) { super(context, attrs); }
}
