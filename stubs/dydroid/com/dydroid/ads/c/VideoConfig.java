/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: video play settings, kept as given.
 */
package com.dydroid.ads.c;

public class VideoConfig {
    public int videoPlayPolicy;
    public int autoPlayPolicy;
    public boolean autoPlayMuted;

    public static class Builder {
        private final VideoConfig config = new VideoConfig();

        public Builder setVideoPlayPolicy(int policy) {
            config.videoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            config.autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            config.autoPlayMuted = muted;
            return this;
        }

        public Builder setNeedProgressBar(boolean need) {
            return this;
        }

        public Builder setEnableUserControl(boolean enable) {
            return this;
        }

        public Builder setEnableDetailPage(boolean enable) {
            return this;
        }

        public VideoConfig build() {
            return config;
        }
    }
}
