// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) event parameters: values by key (null ones left out).
package com.tapsdk.tapad;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventParamsBuilder {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public EventParamsBuilder put(Object value, String key) {
        if (value != null) params.put(key, value);
        return this;
    }

    public EventParamsBuilder putAll(Map<String, Object> more) {
        if (more != null) params.putAll(more);
        return this;
    }

    public Map<String, Object> build() { return params; }
}
