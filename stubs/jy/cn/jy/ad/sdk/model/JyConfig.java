// Stand-in for the JY ads SDK, cn.jy: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cn.jy.ad.sdk.model;

import java.util.*;

public class JyConfig {
    public static class Builder {
        public cn.jy.ad.sdk.model.JyConfig.Builder appId(String p0) { return this; }
        public cn.jy.ad.sdk.model.JyConfig build() { return new cn.jy.ad.sdk.model.JyConfig(); }
        public cn.jy.ad.sdk.model.JyConfig.Builder customController(cn.jy.ad.sdk.controller.CustomController p0) { return this; }
        public cn.jy.ad.sdk.model.JyConfig.Builder limitPersonalAds(boolean p0) { return this; }
    }
}
