// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) ad request: space id, user, extra and the size
// the caller accepts.
package com.tapsdk.tapad;

public class AdRequest {
    public final long spaceId;
    public final String userId;
    public final String extra1;
    public final int expressWidth;
    public final int expressHeight;

    private AdRequest(Builder b) {
        spaceId = b.spaceId;
        userId = b.userId;
        extra1 = b.extra1;
        expressWidth = b.width;
        expressHeight = b.height;
    }

    public static class Builder {
        private long spaceId;
        private String userId;
        private String extra1;
        private int width;
        private int height;

        public Builder withSpaceId(long spaceId) { this.spaceId = spaceId; return this; }

        public Builder withUserId(String userId) { this.userId = userId; return this; }

        public Builder withExtra1(String extra1) { this.extra1 = extra1; return this; }

        public Builder withExpressViewAcceptedSize(int width, int height) { this.width = width; this.height = height; return this; }

        public AdRequest build() { return new AdRequest(this); }
    }
}
