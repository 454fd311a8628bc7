// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class KsFullScreenVideoAd {
    public int getECPM() { return 0; }
    public void reportAdExposureFailed(int p0, com.kwad.sdk.api.model.AdExposureFailedReason p1) {  }
    public void setBidEcpm(int p0, int p1) {  }
    public void setFullScreenVideoAdInteractionListener(com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener p0) {  }
    public void showFullScreenVideoAd(android.app.Activity p0, com.kwad.sdk.api.KsVideoPlayConfig p1) {  }
    public interface FullScreenVideoAdInteractionListener {
        default void onAdClicked() {  }
        default void onPageDismiss() {  }
        default void onSkippedVideo() {  }
        default void onVideoPlayEnd() {  }
        default void onVideoPlayError(int p0, int p1) {  }
        default void onVideoPlayStart() {  }
    }
}
