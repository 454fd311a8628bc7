// Stand-in for the ad-serving side of the ZF SDK bundled as cj.mobile.zf: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.zf.ad.impl;

import java.util.*;

public class ZFCJSplashAd {
    public ZFCJSplashAd(android.app.Activity p0, android.widget.FrameLayout p1) {}
    public ZFCJSplashAd() {}
}
