// Stand-in for GDT's (com.qq.e) native ad container: the view a self-render ad is bound to.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) { super(context); }

    public NativeAdContainer(Context context, AttributeSet attrs) { super(context, attrs); }

    // members the CJ library calls
    public void addView(android.view.View child) {  }
    public boolean isShown() { return false; }
}
