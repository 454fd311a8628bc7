// Stand-in for the BeiZi ads SDK, com.beizi: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.beizi.fusion;

import java.util.*;

public interface NativeAdListener {
    default void onAdClick() {  }
    default void onAdClosed() {  }
    default void onAdClosed(android.view.View p0) {  }
    default void onAdFailed(int p0) {  }
    default void onAdLoaded(android.view.View p0) {  }
    default void onAdShown() {  }
}
