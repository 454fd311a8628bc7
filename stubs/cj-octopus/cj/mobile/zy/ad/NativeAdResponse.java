// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.zy.ad;

import java.util.*;

public class NativeAdResponse {
    public android.view.View getNativeView() { return null; }
    public int getPrice() { return 0; }
    public void setNativeAdEventListener(cj.mobile.zy.ad.internal.nativead.NativeAdEventListener p0) {  }
}
