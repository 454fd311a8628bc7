// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.banner.api;

import java.util.*;

public class ATBannerView extends android.widget.FrameLayout {
    public ATBannerView(android.content.Context p0) { super(p0); }
    public com.anythink.core.api.ATAdStatusInfo checkAdStatus() { return null; }
    public void destroy() {  }
    public void loadAd() {  }
    public void setBannerAdListener(com.anythink.banner.api.ATBannerExListener p0) {  }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams p0) {  }
    public void setPlacementId(String p0) {  }
}
