// Stand-in for the HuiX ads SDK, com.hxad: the events an ad plays.
package com.hxad.sdk.ad.nativead.inner;

import java.util.*;

public interface HXNativeAdInteractionListener {
    default void onAdClicked() {  }
    default void onAdClosed() {  }
    default void onAdExposed() {  }
    default void onAdExposedFailed() {  }
    default void onRenderFail(com.hxad.sdk.model.HXErrorInfo error) {  }
    default void onRenderSuccess(android.view.View view, float width, float height) {  }
}
