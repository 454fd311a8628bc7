// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.windmill.sdk;

import java.util.*;

public class WMAdConfig {
    public static class Builder {
        public com.windmill.sdk.WMAdConfig build() { return new com.windmill.sdk.WMAdConfig(); }
        public com.windmill.sdk.WMAdConfig.Builder customController(com.windmill.sdk.WMCustomController controller) { return this; }
    }
}
