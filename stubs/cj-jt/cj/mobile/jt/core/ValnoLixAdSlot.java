// Stand-in for the ad-serving side of the ValnoLix SDK bundled as cj.mobile.jt.core (same API as com.valnolix.ads.core): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.jt.core;

import java.util.*;

public class ValnoLixAdSlot {
    public static class Builder {
        public cj.mobile.jt.core.ValnoLixAdSlot build() { return new cj.mobile.jt.core.ValnoLixAdSlot(); }
        public cj.mobile.jt.core.ValnoLixAdSlot.Builder setAdType(int p0) { return this; }
        public cj.mobile.jt.core.ValnoLixAdSlot.Builder setFetchTime(int p0) { return this; }
        public cj.mobile.jt.core.ValnoLixAdSlot.Builder setHeight(int p0) { return this; }
        public cj.mobile.jt.core.ValnoLixAdSlot.Builder setMaxAdNum(int p0) { return this; }
        public cj.mobile.jt.core.ValnoLixAdSlot.Builder setSlotId(String p0) { return this; }
        public cj.mobile.jt.core.ValnoLixAdSlot.Builder setWidth(int p0) { return this; }
    }
}
