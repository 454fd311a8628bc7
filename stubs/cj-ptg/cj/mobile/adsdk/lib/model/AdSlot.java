// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.model;

import java.util.*;

public class AdSlot {
    public int getSlotType() { return 0; }
    public boolean isSelfRender() { return false; }
    public static class Builder {
        public cj.mobile.adsdk.lib.model.AdSlot build() { return new cj.mobile.adsdk.lib.model.AdSlot(); }
        public cj.mobile.adsdk.lib.model.AdSlot.Builder setExpressViewAcceptedDpSize(int p0, int p1) { return this; }
        public cj.mobile.adsdk.lib.model.AdSlot.Builder setPlayMuted(boolean p0) { return this; }
        public cj.mobile.adsdk.lib.model.AdSlot.Builder setPtgSlotId(String p0) { return this; }
        public cj.mobile.adsdk.lib.model.AdSlot.Builder setSelfRender(boolean p0) { return this; }
    }
}
