// Stand-in for the GroMore mediation slot's interface (com.bytedance.sdk.openadsdk.mediation.ad): what a mediated network reads of it.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

public interface IMediationAdSlot {
    Map<String, Object> getExtraObject();

    /** The playback volume the app asked for, 0 for muted. */
    float getVolume();
}
