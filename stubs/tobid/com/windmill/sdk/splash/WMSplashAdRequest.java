// Stand-in for the ToBid (WindMill) SDK's splash request: the placement id, user id and options.
package com.windmill.sdk.splash;

import java.util.Map;

public class WMSplashAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    @SuppressWarnings("unchecked")
    public WMSplashAdRequest(String placementId, String userId, Map options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() { return placementId; }

    public String getUserId() { return userId; }

    public Map<String, Object> getOptions() { return options; }
}
