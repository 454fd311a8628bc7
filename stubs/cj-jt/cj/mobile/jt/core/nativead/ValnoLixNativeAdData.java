// Stand-in for the ad-serving side of the ValnoLix SDK bundled as cj.mobile.jt.core (same API as com.valnolix.ads.core): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.jt.core.nativead;

import java.util.*;

public class ValnoLixNativeAdData implements cj.mobile.jt.core.modle.IValnoLixBiddingAdData {
    public void bindAdToView(android.content.Context p0, android.view.ViewGroup p1, java.util.List<android.view.View> p2, Object p3) {  }
    public Object getAdMaterialType() { return null; }
    public cj.mobile.jt.core.nativead.AppInformation getAppInformation() { return null; }
    public String getAppName() { return null; }
    public String getDescription() { return null; }
    public int getEcpm() { return 0; }
    public String getImgUrl() { return null; }
    public java.util.List<String> getImgUrls() { return null; }
    public String getLogoUrl() { return null; }
    public String getTitle() { return null; }
    public void setNativeAdEventListener(cj.mobile.jt.core.nativead.NativeAdEventListener p0) {  }
}
