// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package xyz.adscope.amps.ad.nativead.adapter;

import java.util.*;

public interface AMPSNativeAdExpressListener {
    default void onAdClicked() {  }
    default void onAdClosed(android.view.View view) {  }
    default void onAdShow() {  }
    default void onRenderSuccess(android.view.View view, int width, int height) {  }
}
