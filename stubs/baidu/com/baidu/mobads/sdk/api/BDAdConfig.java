// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public class BDAdConfig {
    public void init() {  }
    public static class Builder {
        public com.baidu.mobads.sdk.api.BDAdConfig build(android.content.Context p0) { return new com.baidu.mobads.sdk.api.BDAdConfig(); }
        public com.baidu.mobads.sdk.api.BDAdConfig.Builder putExtraParam(String p0, String p1) { return this; }
        public com.baidu.mobads.sdk.api.BDAdConfig.Builder setAppsid(String p0) { return this; }
        public com.baidu.mobads.sdk.api.BDAdConfig.Builder setCloseShake(boolean p0) { return this; }
        public com.baidu.mobads.sdk.api.BDAdConfig.Builder setDialogParams(com.baidu.mobads.sdk.api.BDDialogParams p0) { return this; }
    }
}
