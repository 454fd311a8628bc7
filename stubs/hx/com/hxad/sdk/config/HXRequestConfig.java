// Stand-in for the HuiX ads SDK, com.hxad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.hxad.sdk.config;

import java.util.*;

public class HXRequestConfig {
    public static class Builder {
        public com.hxad.sdk.config.HXRequestConfig build() { return new com.hxad.sdk.config.HXRequestConfig(); }
        public com.hxad.sdk.config.HXRequestConfig.Builder setHeight(int p0) { return this; }
        public com.hxad.sdk.config.HXRequestConfig.Builder setSpaceId(String p0) { return this; }
        public com.hxad.sdk.config.HXRequestConfig.Builder setTimeout(int p0) { return this; }
        public com.hxad.sdk.config.HXRequestConfig.Builder setWidth(int p0) { return this; }
    }
}
