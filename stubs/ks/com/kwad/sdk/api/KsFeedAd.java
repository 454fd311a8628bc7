// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class KsFeedAd {
    public int getECPM() { return 0; }
    public android.view.View getFeedView(android.content.Context p0) { return null; }
    public void reportAdExposureFailed(int p0, com.kwad.sdk.api.model.AdExposureFailedReason p1) {  }
    public void setAdInteractionListener(com.kwad.sdk.api.KsFeedAd.AdInteractionListener p0) {  }
    public void setBidEcpm(int p0, int p1) {  }
    public interface AdInteractionListener {
        default void onAdClicked() {  }
        default void onAdShow() {  }
        default void onDislikeClicked() {  }
        default void onDownloadTipsDialogDismiss() {  }
        default void onDownloadTipsDialogShow() {  }
    }
}
