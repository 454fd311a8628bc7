// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.nativ;

import java.util.*;

public class NativeExpressAD {
    public NativeExpressAD(android.content.Context p0, com.qq.e.ads.nativ.ADSize p1, String p2, com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener p3) {}
    public NativeExpressAD() {}
    public void loadAD(int p0) {  }
    public void setVideoOption(com.qq.e.ads.cfg.VideoOption p0) {  }
    public interface NativeExpressADListener {
        default void onADClicked(com.qq.e.ads.nativ.NativeExpressADView p0) {  }
        default void onADClosed(com.qq.e.ads.nativ.NativeExpressADView p0) {  }
        default void onADExposure(com.qq.e.ads.nativ.NativeExpressADView p0) {  }
        default void onADLeftApplication(com.qq.e.ads.nativ.NativeExpressADView p0) {  }
        default void onADLoaded(java.util.List<com.qq.e.ads.nativ.NativeExpressADView> p0) {  }
        default void onNoAD(com.qq.e.comm.util.AdError p0) {  }
        default void onRenderFail(com.qq.e.ads.nativ.NativeExpressADView p0) {  }
        default void onRenderSuccess(com.qq.e.ads.nativ.NativeExpressADView p0) {  }
    }
}
