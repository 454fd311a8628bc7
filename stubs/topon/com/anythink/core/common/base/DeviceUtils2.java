/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the extras handed to a custom render with an ad.
 */
package com.anythink.core.common.base;

import com.anythink.core.api.BaseAd;

import java.util.HashMap;
import java.util.Map;

public class DeviceUtils2 {
    /** A copy of the ad's render extras (empty when it has none), for the custom render. */
    public static Map<String, Object> createRenderExtra(BaseAd baseAd, Map<String, Object> renderExtra) {
        return renderExtra == null ? new HashMap<>() : new HashMap<>(renderExtra);
    }
}
