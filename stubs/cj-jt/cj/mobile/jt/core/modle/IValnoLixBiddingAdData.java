// Stand-in for the ad-serving side of the ValnoLix SDK bundled as cj.mobile.jt.core (same API as com.valnolix.ads.core): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.jt.core.modle;

import java.util.*;

public interface IValnoLixBiddingAdData {
    default int getEcpm() { return 0; }
    default void notifyLoss(int p0, cj.mobile.jt.core.modle.IValnoLixBiddingAdData.LOSS_REASON p1, String p2) {  }
    default void notifyWin(int p0) {  }
    public static enum LOSS_REASON {
        OTHER, PRICE_FILTER
    }
}
