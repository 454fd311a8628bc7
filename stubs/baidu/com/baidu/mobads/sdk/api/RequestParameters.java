// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public class RequestParameters {
    public static class Builder {
        public com.baidu.mobads.sdk.api.RequestParameters.Builder addExtra(String p0, String p1) { return this; }
        public com.baidu.mobads.sdk.api.RequestParameters build() { return new com.baidu.mobads.sdk.api.RequestParameters(); }
        public com.baidu.mobads.sdk.api.RequestParameters.Builder downloadAppConfirmPolicy(int p0) { return this; }
        public com.baidu.mobads.sdk.api.RequestParameters.Builder setHeight(Object p0) { return this; }
        public com.baidu.mobads.sdk.api.RequestParameters.Builder setWidth(int p0) { return this; }
    }
}
