// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) init settings: the media id and key.
package com.tapsdk.tapad;

public class TapAdConfig {
    final long mediaId;
    final String mediaKey;

    TapAdConfig(Builder b) {
        mediaId = b.mediaId;
        mediaKey = b.mediaKey;
    }

    public static class Builder {
        long mediaId;
        String mediaKey;

        public Builder withMediaId(long mediaId) { this.mediaId = mediaId; return this; }

        public Builder withMediaKey(String mediaKey) { this.mediaKey = mediaKey; return this; }

        public TapAdConfig build() { return new TapAdConfig(this); }
    }
}
