// Stand-in for the JD ads SDK, com.jd.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.jd.ad.sdk.bl.initsdk;

import java.util.*;

public class JADYunSdkConfig {
    public static class Builder {
        public com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig build() { return new com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig(); }
        public com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig.Builder setAppId(String p0) { return this; }
        public com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig.Builder setPrivateController(com.jd.ad.sdk.bl.initsdk.JADPrivateController p0) { return this; }
    }
}
