// Stand-in for the ad-serving side of the ValnoLix SDK bundled as cj.mobile.jt.core (same API as com.valnolix.ads.core): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.jt.core;

import java.util.*;

public class ValnoLixInitConfig {
    public static class Builder {
        public cj.mobile.jt.core.ValnoLixInitConfig build() { return new cj.mobile.jt.core.ValnoLixInitConfig(); }
        public cj.mobile.jt.core.ValnoLixInitConfig.Builder setAppId(String p0) { return this; }
        public cj.mobile.jt.core.ValnoLixInitConfig.Builder setEnable(boolean p0) { return this; }
        public cj.mobile.jt.core.ValnoLixInitConfig.Builder setNeedPersonalRecommend(boolean p0) { return this; }
        public cj.mobile.jt.core.ValnoLixInitConfig.Builder setPrivateController(cj.mobile.jt.core.ValnoLixPrivacyController p0) { return this; }
        public cj.mobile.jt.core.ValnoLixInitConfig.Builder setToken(String p0) { return this; }
    }
}
