// Stand-in for Sigmob's splash request: placement, user, options, auto-hide and fetch delay.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdRequest;
import java.util.Map;

public class WindSplashAdRequest extends WindAdRequest {
    private boolean disableAutoHideAd;
    private int fetchDelay;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    public void setDisableAutoHideAd(boolean disable) { disableAutoHideAd = disable; }

    public boolean isDisableAutoHideAd() { return disableAutoHideAd; }

    public void setFetchDelay(int seconds) { fetchDelay = seconds; }

    public int getFetchDelay() { return fetchDelay; }
}
