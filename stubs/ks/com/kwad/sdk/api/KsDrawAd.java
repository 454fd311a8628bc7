// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class KsDrawAd {
    public android.view.View getDrawView(android.app.Activity p0) { return null; }
    public android.view.View getDrawView(android.content.Context p0) { return null; }
    public int getECPM() { return 0; }
    public void reportAdExposureFailed(int p0, com.kwad.sdk.api.model.AdExposureFailedReason p1) {  }
    public void setAdInteractionListener(com.kwad.sdk.api.KsDrawAd.AdInteractionListener p0) {  }
    public void setBidEcpm(int p0, int p1) {  }
    public interface AdInteractionListener {
        default void onAdClicked() {  }
        default void onAdShow() {  }
        default void onVideoPlayEnd() {  }
        default void onVideoPlayError() {  }
        default void onVideoPlayPause() {  }
        default void onVideoPlayResume() {  }
        default void onVideoPlayStart() {  }
    }
}
