// Stand-in for GDT's (com.qq.e) video options: the builder keeps what is set.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static final class AutoPlayPolicy {
        public static final int WIFI = 0;
        public static final int ALWAYS = 1;
        public static final int NEVER = 2;
    }

    private final int autoPlayPolicy;
    private final boolean autoPlayMuted;

    private VideoOption(Builder b) {
        autoPlayPolicy = b.autoPlayPolicy;
        autoPlayMuted = b.autoPlayMuted;
    }

    public int getAutoPlayPolicy() { return autoPlayPolicy; }

    public boolean getAutoPlayMuted() { return autoPlayMuted; }

    public static final class Builder {
        private int autoPlayPolicy = AutoPlayPolicy.WIFI;
        private boolean autoPlayMuted = true;
        private boolean detailPageMuted;
        private boolean needCoverImage = true;
        private boolean needProgressBar = true;
        private boolean enableUserControl;

        public Builder setAutoPlayPolicy(int policy) { autoPlayPolicy = policy; return this; }

        public Builder setAutoPlayMuted(boolean muted) { autoPlayMuted = muted; return this; }

        public Builder setDetailPageMuted(boolean muted) { detailPageMuted = muted; return this; }

        public Builder setNeedCoverImage(boolean need) { needCoverImage = need; return this; }

        public Builder setNeedProgressBar(boolean need) { needProgressBar = need; return this; }

        public Builder setEnableUserControl(boolean enable) { enableUserControl = enable; return this; }

        public VideoOption build() { return new VideoOption(this); }
    
        // members the CJ library calls
        public com.qq.e.ads.cfg.VideoOption.Builder setEnableDetailPage(boolean enable) { return this; }
    }
}
