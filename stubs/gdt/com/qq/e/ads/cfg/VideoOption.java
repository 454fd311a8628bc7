// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.cfg;

import java.util.*;

public class VideoOption {
    public static class AutoPlayPolicy {
        public static final int ALWAYS = 2;
        public static final int NEVER = 3;
        public static final int WIFI = 1;
    }
    public static class Builder {
        public com.qq.e.ads.cfg.VideoOption build() { return new com.qq.e.ads.cfg.VideoOption(); }
        public com.qq.e.ads.cfg.VideoOption.Builder setAutoPlayMuted(boolean p0) { return this; }
        public com.qq.e.ads.cfg.VideoOption.Builder setAutoPlayPolicy(int p0) { return this; }
        public com.qq.e.ads.cfg.VideoOption.Builder setDetailPageMuted(boolean p0) { return this; }
        public com.qq.e.ads.cfg.VideoOption.Builder setEnableDetailPage(boolean p0) { return this; }
        public com.qq.e.ads.cfg.VideoOption.Builder setNeedCoverImage(boolean p0) { return this; }
        public com.qq.e.ads.cfg.VideoOption.Builder setNeedProgressBar(boolean p0) { return this; }
    }
}
