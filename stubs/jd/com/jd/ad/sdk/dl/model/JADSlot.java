// Stand-in for the JD ads SDK, com.jd.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.jd.ad.sdk.dl.model;

import java.util.*;

public class JADSlot {
    public static class Builder {
        public com.jd.ad.sdk.dl.model.JADSlot build() { return new com.jd.ad.sdk.dl.model.JADSlot(); }
        public com.jd.ad.sdk.dl.model.JADSlot.Builder setCloseButtonHidden(boolean p0) { return this; }
        public com.jd.ad.sdk.dl.model.JADSlot.Builder setSize(int p0, int p1) { return this; }
        public com.jd.ad.sdk.dl.model.JADSlot.Builder setSkipButtonHidden(boolean p0) { return this; }
        public com.jd.ad.sdk.dl.model.JADSlot.Builder setSkipTime(int p0) { return this; }
        public com.jd.ad.sdk.dl.model.JADSlot.Builder setSlotID(String p0) { return this; }
        public com.jd.ad.sdk.dl.model.JADSlot.Builder setTolerateTime(float p0) { return this; }
    }
}
