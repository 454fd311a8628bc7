// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class SdkConfig {
    public static class Builder {
        public com.kwad.sdk.api.SdkConfig.Builder appId(String p0) { return this; }
        public com.kwad.sdk.api.SdkConfig build() { return new com.kwad.sdk.api.SdkConfig(); }
        public com.kwad.sdk.api.SdkConfig.Builder customController(com.kwad.sdk.api.KsCustomController p0) { return this; }
        public com.kwad.sdk.api.SdkConfig.Builder showNotification(boolean p0) { return this; }
    }
}
