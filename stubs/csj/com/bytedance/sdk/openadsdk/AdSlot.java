// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public class AdSlot {
    public int getImgAcceptedHeight() { return 0; }
    public int getImgAcceptedWidth() { return 0; }
    public com.bytedance.sdk.openadsdk.MediationAdSlot getMediationAdSlot() { return null; }
    public static class Builder {
        public com.bytedance.sdk.openadsdk.AdSlot build() { return new com.bytedance.sdk.openadsdk.AdSlot(); }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setAdCount(int p0) { return this; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setAdLoadType(int p0) { return this; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setCodeId(String p0) { return this; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setExpressViewAcceptedSize(int p0, int p1) { return this; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setImageAcceptedSize(int p0, int p1) { return this; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setOrientation(int p0) { return this; }
        public com.bytedance.sdk.openadsdk.AdSlot.Builder setSupportDeepLink(boolean p0) { return this; }
    }
}
