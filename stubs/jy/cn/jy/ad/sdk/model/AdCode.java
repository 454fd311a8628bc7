// Stand-in for the JY ads SDK, cn.jy: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cn.jy.ad.sdk.model;

import java.util.*;

public class AdCode {
    public static class Builder {
        public cn.jy.ad.sdk.model.AdCode build() { return new cn.jy.ad.sdk.model.AdCode(); }
        public cn.jy.ad.sdk.model.AdCode.Builder setCodeId(String p0) { return this; }
        public cn.jy.ad.sdk.model.AdCode.Builder setExpressViewAcceptedSize(int p0, int p1) { return this; }
        public cn.jy.ad.sdk.model.AdCode.Builder setImgAcceptedSize(int p0, int p1) { return this; }
        public cn.jy.ad.sdk.model.AdCode.Builder setMute(boolean p0) { return this; }
    }
}
