// Stand-in for the iQIYI ad SDK's ad slot: the code id and the display settings of a request.
package com.mcto.sspsdk;

public class QyAdSlot {
    String codeId;
    int countdownStyle;
    boolean mute;
    int orientation = 1;

    public static Builder newQySplashAdSlot() { return new Builder(); }

    public static Builder newQyAwardAdSlot() { return new Builder(); }

    public static Builder newQyInterstitialAdSlot() { return new Builder(); }

    public static Builder newQyNativeAdSlot() { return new Builder(); }

    public static class Builder {
        private final QyAdSlot slot = new QyAdSlot();

        public Builder codeId(String codeId) { slot.codeId = codeId; return this; }

        public Builder setCountdownStyle(int style) { slot.countdownStyle = style; return this; }

        public Builder isMute(boolean mute) { slot.mute = mute; return this; }

        public Builder rewardVideoAdOrientation(int orientation) { slot.orientation = orientation; return this; }

        public QyAdSlot build() { return slot; }
    }
}
