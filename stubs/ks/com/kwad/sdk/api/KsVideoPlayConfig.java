// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class KsVideoPlayConfig {
    public static class Builder {
        public com.kwad.sdk.api.KsVideoPlayConfig build() { return new com.kwad.sdk.api.KsVideoPlayConfig(); }
        public com.kwad.sdk.api.KsVideoPlayConfig.Builder showLandscape(boolean p0) { return this; }
        public com.kwad.sdk.api.KsVideoPlayConfig.Builder videoSoundEnable(boolean p0) { return this; }
    }
}
