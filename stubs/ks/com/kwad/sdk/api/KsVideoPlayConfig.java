// Stand-in for Kuaishou's (com.kwad.sdk) full-screen video settings.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private final boolean showLandscape;
    private final boolean videoSoundEnable;

    private KsVideoPlayConfig(Builder b) {
        showLandscape = b.showLandscape;
        videoSoundEnable = b.videoSoundEnable;
    }

    public boolean isShowLandscape() { return showLandscape; }

    public boolean isVideoSoundEnable() { return videoSoundEnable; }

    public static class Builder {
        private boolean showLandscape;
        private boolean videoSoundEnable = true;

        public Builder showLandscape(boolean landscape) { showLandscape = landscape; return this; }

        public Builder videoSoundEnable(boolean enable) { videoSoundEnable = enable; return this; }

        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(this); }
    }
}
