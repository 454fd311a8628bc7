// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class KsAdVideoPlayConfig {
    public static class Builder {
        public com.kwad.sdk.api.KsAdVideoPlayConfig build() { return new com.kwad.sdk.api.KsAdVideoPlayConfig(); }
        public com.kwad.sdk.api.KsAdVideoPlayConfig.Builder videoSoundEnable(boolean p0) { return this; }
    }
}
