// Stand-in for the HuiX ads SDK, com.hxad: the events an ad plays.
package com.hxad.sdk.ad.nativead.inner;

import java.util.*;

public interface HXNativeAdListener {
    default void onAdLoadFailed(com.hxad.sdk.model.HXErrorInfo error) {  }
    default void onAdLoadSucceed(java.util.List<com.hxad.sdk.ad.nativead.inner.HXNativeAdData> ads) {  }
}
