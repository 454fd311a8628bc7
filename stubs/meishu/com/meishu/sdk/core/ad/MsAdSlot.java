// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: a placement request (pid, count, size, render and display options).
package com.meishu.sdk.core.ad;

public class MsAdSlot {
    private String pid;
    private int fetchCount = 1;
    private int width;
    private int height;
    private boolean hideSkipBtn;
    private boolean autoRender;
    private boolean closeButtonVisible;
    private boolean videoAutoPlay;

    public String getPid() { return pid; }
    public int getFetchCount() { return fetchCount; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean isHideSkipBtn() { return hideSkipBtn; }
    public boolean isAutoRender() { return autoRender; }
    public boolean isCloseButtonVisible() { return closeButtonVisible; }
    public boolean isVideoAutoPlay() { return videoAutoPlay; }

    public static class Builder {
        private final MsAdSlot slot = new MsAdSlot();

        public Builder setPid(String pid) { slot.pid = pid; return this; }
        public Builder setFetchCount(int n) { slot.fetchCount = n; return this; }
        public Builder setWidth(int w) { slot.width = w; return this; }
        public Builder setHeight(int h) { slot.height = h; return this; }
        public Builder setIsHideSkipBtn(boolean hideSkipBtn) { slot.hideSkipBtn = hideSkipBtn; return this; }
        public Builder setAutoRender(boolean autoRender) { slot.autoRender = autoRender; return this; }
        public Builder setCloseButtonVisible(boolean closeButtonVisible) { slot.closeButtonVisible = closeButtonVisible; return this; }
        public Builder setIsVideoAutoPlay(boolean videoAutoPlay) { slot.videoAutoPlay = videoAutoPlay; return this; }
        public MsAdSlot build() { return slot; }
    }
}
