// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib;

import java.util.*;

public class PtgSDKConfig {
    public Object getSdkVersionName() { return null; }
    public static class Builder {
        public cj.mobile.adsdk.lib.PtgSDKConfig build() { return new cj.mobile.adsdk.lib.PtgSDKConfig(); }
        public cj.mobile.adsdk.lib.PtgSDKConfig.Builder setMediaId(String p0) { return this; }
        public cj.mobile.adsdk.lib.PtgSDKConfig.Builder setMediaSecret(String p0) { return this; }
        public cj.mobile.adsdk.lib.PtgSDKConfig.Builder setPtgCustomController(cj.mobile.adsdk.lib.interf.PtgCustomController p0) { return this; }
        public cj.mobile.adsdk.lib.PtgSDKConfig.Builder setSdkLogo(int p0) { return this; }
    }
}
