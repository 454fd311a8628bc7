// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package xyz.adscope.amps.ad.nativead.inter;

import java.util.*;

public interface AMPSNativeAdExpressInfo {
    default void destroy() {  }
    default int getECPM() { return 0; }
    default android.view.View getNativeExpressAdView() { return null; }
    default void render() {  }
    default void setAMPSNativeAdExpressListener(xyz.adscope.amps.ad.nativead.adapter.AMPSNativeAdExpressListener listener) {  }
}
