// Stand-in for Kuaishou's (com.kwad.sdk) splash extra settings.
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    private boolean disableShakeStatus;

    public void setDisableShakeStatus(boolean disable) { disableShakeStatus = disable; }

    public boolean isDisableShakeStatus() { return disableShakeStatus; }

    // members the CJ library calls
    public void setDisableRotateStatus(boolean disable) {  }
}
