// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.nativ;

import java.util.*;

public interface NativeADEventListener {
    default void onADClicked() {  }
    default void onADError(com.qq.e.comm.util.AdError p0) {  }
    default void onADExposed() {  }
    default void onADStatusChanged() {  }
}
