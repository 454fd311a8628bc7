// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class KsSplashScreenAd {
    public int getECPM() { return 0; }
    public android.view.View getView(android.content.Context p0, com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener p1) { return null; }
    public void reportAdExposureFailed(int p0, com.kwad.sdk.api.model.AdExposureFailedReason p1) {  }
    public void setBidEcpm(int p0, int p1) {  }
    public interface SplashScreenAdInteractionListener {
        default void onAdClicked() {  }
        default void onAdShowEnd() {  }
        default void onAdShowError(int p0, String p1) {  }
        default void onAdShowStart() {  }
        default void onDownloadTipsDialogCancel() {  }
        default void onDownloadTipsDialogDismiss() {  }
        default void onDownloadTipsDialogShow() {  }
        default void onSkippedAd() {  }
    }
}
