// Stand-in for the JD ads SDK, com.jd.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.jd.ad.sdk.feed;

import java.util.*;

public interface JADFeedListener {
    default void onClick() {  }
    default void onClose() {  }
    default void onExposure() {  }
    default void onLoadFailure(int p0, String p1) {  }
    default void onLoadSuccess() {  }
    default void onRenderFailure(int p0, String p1) {  }
    default void onRenderSuccess(android.view.View p0) {  }
}
