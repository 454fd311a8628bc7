// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) browser page of an ad: its event bus, its ad view
// and its video player; it is active until the last event was a pause.
package com.tapsdk.tapad;

public class AdPage {
    public final EventDispatcher dispatcher;
    public final AdContainerView containerView;
    public final PlaybackController playbackController;
    private boolean active;

    public AdPage(EventDispatcher dispatcher, AdContainerView containerView) {
        this.dispatcher = dispatcher;
        this.containerView = containerView;
        this.playbackController = new PlaybackController(this);
    }

    public void refreshState() { active = !(dispatcher.getLast() instanceof EventDispatcher.PauseEvent); }

    public boolean isActive() { return active; }
}
