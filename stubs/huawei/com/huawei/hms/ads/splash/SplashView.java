// Stand-in for the Huawei ads SDK, com.huawei.hms.ads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.huawei.hms.ads.splash;

import java.util.*;

public class SplashView extends android.widget.FrameLayout {
    public SplashView(android.content.Context p0) { super(p0); }
    public void setAdDisplayListener(com.huawei.hms.ads.splash.SplashAdDisplayListener p0) {  }
}
