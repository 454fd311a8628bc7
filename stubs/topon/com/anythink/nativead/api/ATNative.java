// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.nativead.api;

import java.util.*;

public class ATNative {
    public ATNative(android.content.Context p0, String p1, com.anythink.nativead.api.ATNativeNetworkListener p2) {}
    public ATNative() {}
    public com.anythink.nativead.api.NativeAd getNativeAd() { return null; }
    public void makeAdRequest() {  }
    public void setLocalExtra(java.util.Map<String,Object> p0) {  }
}
