// Stand-in for the UBiX mediation host (com.ubimax): what the app asked of one load, as its custom adapters read it.
package com.ubimax.api;

import java.util.Map;

public class UMTAdConfig {
    public float width;
    public float height;
    public Map<String, Object> localMap;

    public UMTAdConfig(float width, float height, Map<String, Object> localMap) {
        this.width = width;
        this.height = height;
        this.localMap = localMap;
    }
}
