// Stand-in for the HuiX ads SDK, com.hxad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.hxad.sdk.ad.nativead.inner;

import java.util.*;

public class HXNativeAdData {
    public void render() {  }
    public void setInteractionListener(com.hxad.sdk.ad.nativead.inner.HXNativeAdInteractionListener p0) {  }
}
