// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) observability events: logged (tag "TapAD") when enabled.
package com.tapsdk.tapad;

import com.tapsdk.tapad.log.TapADLogger;
import java.util.Map;

public class ObservabilityManager {
    private static final ObservabilityManager INSTANCE = new ObservabilityManager();
    public boolean enabled = true;

    public static ObservabilityManager getInstance() { return INSTANCE; }

    public void trackEvent(String eventId, Map<String, Object> params) { TapADLogger.i("event " + eventId + " " + params); }
}
