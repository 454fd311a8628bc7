/*
 * Stand-in for the CSJ GroMore mediation slot: extra values handed to the mediated networks.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot implements IMediationAdSlot {
    private final Map<String, Object> extraObject = new HashMap<>();
    private float volume = 1;

    public float getVolume() { return volume; }

    public Map<String, Object> getExtraObject() { return extraObject; }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setExtraObject(String key, Object value) { slot.extraObject.put(key, value); return this; }
        public Builder setMuted(boolean muted) { if (muted) slot.volume = 0; return this; }
        public Builder setVolume(float volume) { slot.volume = volume; return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public MediationAdSlot build() { return slot; }
    }

    // members the CJ library calls
    public float getRewardAmount() { return 0; }
    public String getRewardName() { return null; }
}
