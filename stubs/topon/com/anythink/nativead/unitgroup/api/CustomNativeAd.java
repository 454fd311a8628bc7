// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.nativead.unitgroup.api;

import java.util.*;

public class CustomNativeAd {
    public void destroy() {  }
    public android.view.View getAdMediaView(Object[] p0) { return null; }
    public boolean isNativeExpress() { return false; }
    public void prepare(android.view.View p0, com.anythink.nativead.api.ATNativePrepareInfo p1) {  }
}
