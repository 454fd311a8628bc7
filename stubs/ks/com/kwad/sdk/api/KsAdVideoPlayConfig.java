// Stand-in for Kuaishou's (com.kwad.sdk) in-feed video settings.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    private final boolean videoSoundEnable;
    private final boolean dataFlowAutoStart;
    private final int videoAutoPlayType;

    private KsAdVideoPlayConfig(Builder b) {
        videoSoundEnable = b.videoSoundEnable;
        dataFlowAutoStart = b.dataFlowAutoStart;
        videoAutoPlayType = b.videoAutoPlayType;
    }

    public boolean isVideoSoundEnable() { return videoSoundEnable; }

    public boolean isDataFlowAutoStart() { return dataFlowAutoStart; }

    public int getVideoAutoPlayType() { return videoAutoPlayType; }

    public static class Builder {
        private boolean videoSoundEnable;
        private boolean dataFlowAutoStart;
        private int videoAutoPlayType;

        public Builder videoSoundEnable(boolean enable) { videoSoundEnable = enable; return this; }

        public Builder dataFlowAutoStart(boolean start) { dataFlowAutoStart = start; return this; }

        public Builder videoAutoPlayType(int type) { videoAutoPlayType = type; return this; }

        public KsAdVideoPlayConfig build() { return new KsAdVideoPlayConfig(this); }
    }
}
