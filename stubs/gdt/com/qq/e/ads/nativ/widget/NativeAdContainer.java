// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.nativ.widget;

import java.util.*;

public class NativeAdContainer extends android.widget.FrameLayout {
    public NativeAdContainer(android.app.Activity p0) { super(p0); }
    public NativeAdContainer(android.content.Context p0) { super(p0); }
    public void addView(android.view.View p0) {  }
    public void addView(android.view.ViewGroup p0) {  }
    public boolean isShown() { return false; }
}
