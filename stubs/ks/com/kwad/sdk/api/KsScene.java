// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class KsScene {
    public static class Builder {
        public Builder(Long p0) {}
        public Builder() {}
        public com.kwad.sdk.api.KsScene.Builder adNum(int p0) { return this; }
        public com.kwad.sdk.api.KsScene build() { return new com.kwad.sdk.api.KsScene(); }
        public com.kwad.sdk.api.KsScene.Builder height(int p0) { return this; }
        public com.kwad.sdk.api.KsScene.Builder setSplashExtraData(com.kwad.sdk.api.model.SplashAdExtraData p0) { return this; }
        public com.kwad.sdk.api.KsScene.Builder width(int p0) { return this; }
    }
}
