// Stand-in for the BeiZi ads SDK, com.beizi: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.beizi.fusion;

import java.util.*;

public interface AdListener {
    default void onAdClicked() {  }
    default void onAdClosed() {  }
    default void onAdFailedToLoad(int p0) {  }
    default void onAdLoaded() {  }
    default void onAdShown() {  }
    default void onAdTick(long p0) {  }
}
