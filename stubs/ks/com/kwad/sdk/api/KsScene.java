// Stand-in for Kuaishou's (com.kwad.sdk) ad request: slot id, ad count and extras.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;
import java.util.Map;

public class KsScene {
    private final long posId;
    private final int adNum;
    private final Map<String, String> rewardCallbackExtraData;

    private KsScene(Builder b) {
        posId = b.posId;
        adNum = b.adNum;
        rewardCallbackExtraData = b.rewardCallbackExtraData;
    }

    public long getPosId() { return posId; }

    public int getAdNum() { return adNum; }

    public Map<String, String> getRewardCallbackExtraData() { return rewardCallbackExtraData; }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private Map<String, String> rewardCallbackExtraData;

        public Builder(long posId) { this.posId = posId; }

        public Builder adNum(int adNum) { this.adNum = adNum; return this; }

        public Builder rewardCallbackExtraData(Map<String, String> data) { rewardCallbackExtraData = data; return this; }

        public Builder setSplashExtraData(SplashAdExtraData data) { return this; }

        public Builder setBackUrl(String backUrl) { return this; }

        public KsScene build() { return new KsScene(this); }
    
        // members the CJ library calls
        public com.kwad.sdk.api.KsScene.Builder width(int width) { return this; }
        public com.kwad.sdk.api.KsScene.Builder height(int height) { return this; }
    }
}
