/*
 * Stand-in for the CSJ GroMore mediation slot: extra values handed to the mediated networks.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    private final Map<String, Object> extraObject = new HashMap<>();

    public Map<String, Object> getExtraObject() { return extraObject; }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setExtraObject(String key, Object value) { slot.extraObject.put(key, value); return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public MediationAdSlot build() { return slot; }
    }

    // members the CJ library calls
    public float getRewardAmount() { return 0; }
    public String getRewardName() { return null; }
}
