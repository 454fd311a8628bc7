// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.interf;

import java.util.*;

public interface PtgVideoAdListener {
    default void onVideoComplete() {  }
    default void onVideoError(int p0, String p1) {  }
    default void onVideoPause() {  }
    default void onVideoProgressUpdate(long p0, long p1) {  }
    default void onVideoResume() {  }
    default void onVideoStart() {  }
}
